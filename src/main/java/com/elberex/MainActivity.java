/*
 * Launcher entry that reports the app start through SDKBridge and hands a fresh launch to the init
 * flow. When that flow returns, it opens the Unity game activity unless the denial code comes
 * back.
 */
package com.elberex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yb.adsdk.polybridge.SDKBridge;

public class MainActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0; // Permission granted
    public static final int PERMISSIONS_DENIED = 1; // Permission denied

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //resultCode 为 1，确定权限都被拒绝，结束应用
        if (resultCode == PERMISSIONS_DENIED) {
            finish();
        } else {
            startActivity(new Intent(this, UnityPlayerActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果是从桌面点过来的内容 就删掉不显示
        SDKBridge.pushAgent_onAppStart(this);
        // A launch carrying BROUGHT_TO_FRONT means the task already exists, so this extra instance
        // just closes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            InitUtils.startInitActivity(this,"");
        }else {
            finish();
        }
    }

}
