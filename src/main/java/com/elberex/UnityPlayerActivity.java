/*
 * Hosts the Unity player as its content view and forwards lifecycle, focus, configuration, memory
 * and input events to it. It also pauses and resumes the SDK ad timers along with the activity.
 * onStop uses MainApplication's activity count to record whether the whole app went to the
 * background. The next onStart may then open a splash ad screen, limited by a five-second
 * cooldown.
 */
package com.elberex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.shape.change.BuildConfig;
import com.unity3d.player.UnityPlayer;
import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polysdk.AdTimerManager;

public class UnityPlayerActivity extends Activity {
    private static int currTime = 0;
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable
    private boolean isNeedShowSplash = false;

    private int COOL_DOWN_TIME = 5000;
    private long lastShowTime = 0l;
    private boolean isRuning = true;

    private int REWARD_GAP = 55;

    // unity 初始命令参数特殊处理，如屏幕方向等
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is added, hence before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // unity 主显示界面
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        // The possibly adjusted command line is written back before the player is constructed, so
        // it is already in place when the UnityPlayer is created.
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();


        InitUtils.needActivityInit(this);


        new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                onUpdate();
            }

            @Override
            public void onFinish() {

            }
        };

    }


    private void onUpdate() {

    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // 恢复显示
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        AdTimerManager.onResume();
        isRuning = true;
    }

    // 挂起
    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        AdTimerManager.onPause();
        isRuning = false;
    }

    // 设备配置修改
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // 窗口焦点改变，如设备进入休眠后会进入这里
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // 和Unity Player交互的按键事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events go straight to the player. Down and up events take the
        // normal dispatch path and reach onKeyDown and onKeyUp, which inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // 内存紧张时通知Unity释放内存
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level frees Unity memory; milder levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // 新的Intent
    @Override
    protected void onNewIntent(Intent intent) {
        // Stored so later getIntent calls return the newest intent rather than the launch one.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (BuildConfig.HAS_UNLOCK_SPLASH_AD) {
            // The splash is shown only if the last onStop found the app backgrounded and the SDK
            // still wants a splash. Because lastShowTime starts at 0, the first check passes.
            // After a show at time t, a return at t+4000 ms is skipped and a return at t+6000 ms
            // opens the splash.
            if (isNeedShowSplash) {
                if (SDKBridge.isNeedShowSplash()) {
                    if (System.currentTimeMillis() - lastShowTime > COOL_DOWN_TIME) {
                        lastShowTime = System.currentTimeMillis();
                        SDKBridge.openSplashActivity(this);
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // super.onStop runs first because it dispatches the application's stopped callback, so
        // activityCount already leaves out this activity when isBackGround is read.
        isNeedShowSplash = MainApplication.isBackGround() && SDKBridge.isNeedShowSplash();
    }
}
