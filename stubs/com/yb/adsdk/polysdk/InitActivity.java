// Stand-in for the ad SDK's privacy and permission screen: asks nothing, records that the first
// launch is over, tells the listener and finishes with result 0 (no permission denied).
package com.yb.adsdk.polysdk;

import android.app.Activity;
import android.os.Bundle;

public class InitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitManager.prefs().edit().putBoolean("first_blood", false).apply();
        if (InitManager.initListener != null) {
            InitManager.initListener.onInitFinish();
        }
        setResult(0);
        finish();
    }
}
