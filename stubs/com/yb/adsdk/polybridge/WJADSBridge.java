// Stand-in for the ad SDK's app-level bridge: logs what reaches it.
package com.yb.adsdk.polybridge;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class WJADSBridge {
    private static final String TAG = "WJADSBridge";

    public static void attachBaseContext(Context context) {
        Log.d(TAG, "attachBaseContext");
    }

    public static void onCreate(Application application, Class<?> activity, String channel) {
        Log.d(TAG, "onCreate " + activity.getName() + " " + channel);
    }

    public static void setForegroundNotifyActivity(Class<?> activity) {
        Log.d(TAG, "setForegroundNotifyActivity " + activity.getName());
    }

    public static void setEnable(boolean enable) {
        Log.d(TAG, "setEnable " + enable);
    }

    public static void onTerminate() {
        Log.d(TAG, "onTerminate");
    }
}
