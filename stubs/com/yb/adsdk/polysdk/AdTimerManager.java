// Stand-in for the ad SDK's ad timer: logs what reaches it.
package com.yb.adsdk.polysdk;

import android.util.Log;

public class AdTimerManager {
    public static void onResume() {
        Log.d("AdTimerManager", "onResume");
    }

    public static void onPause() {
        Log.d("AdTimerManager", "onPause");
    }
}
