// Stand-in for the ad SDK's log helper: debug lines while logging is on, and a toast.
package com.yb.adsdk.polyutils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {
    public static boolean enabled = false;

    public static void d(String msg) {
        if (enabled) {
            Log.d("LogUtil", msg);
        }
    }

    public static void exShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
