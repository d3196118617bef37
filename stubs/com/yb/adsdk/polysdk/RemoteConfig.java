// Stand-in for the ad SDK's remote config: no config is fetched, the values set in code stand.
package com.yb.adsdk.polysdk;

import android.util.Log;

public class RemoteConfig {
    public static boolean PAY_MODE;
    public static String NAK, IVK, RVK, BK, SK, NK;
    public static int COUNT_DOWN, COOL_DOWN, DAILY_FREE_INTER, INTER_AD_GAP;
    public static boolean CRAZY_NETWORK_CHECKER, NEED_PERMANENT_PRIVACY;
    public static int DESTORY_PERMANENT_PRIVACY_TIME;
    public static boolean WJ_ENABLE = true;

    public static void init() {
        Log.d("RemoteConfig", "init");
    }

    public static void initConfig() {
        Log.d("RemoteConfig", "initConfig");
    }
}
