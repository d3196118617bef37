// Stand-in for the ad SDK's init manager: keeps its settings and whether the init screen has run;
// no attribution service (never a deep user) and no billing (unpaid).
package com.yb.adsdk.polysdk;

import android.content.Context;
import android.content.SharedPreferences;

public class InitManager {
    public static String PAY_APP_ID, PAY_OTHER_CHANNEL, PAY_GOODS_PRODUCTId;
    public static boolean CUSTOM_DEEP_ACTIVE;
    public static int CORE_MONO_AD_SHOW_COUNT, CORE_MONO_ECPM;
    public static float CORE_MONO_LTV;
    public static String FIRST_SPLASH_NET_WORK, FIRST_SPLASH_APP_ID, FIRST_SPLASH_AD_KEY,
            FIRST_SPLASH_SOURCE_ID, FIRST_SPLASH_TOPON_AD_KEY;
    public static boolean HAS_SPLASH_AD, HAS_FIRST_SPLASH_AD, HAS_FILTER_PERMISSION;
    public static String NET_WORK;
    public static String um_app_key, um_app_channel, um_message_secret;
    public static InitListener initListener;

    private static Context context;
    private static boolean payUser = false;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static SharedPreferences prefs() {
        return context.getSharedPreferences("InitManager", Context.MODE_PRIVATE);
    }

    public static boolean isFirstBlood() {
        return prefs().getBoolean("first_blood", true);
    }

    public static boolean isDeepUser() {
        return false;
    }

    public static boolean isPayUser() {
        return payUser;
    }
}
