// Stand-in for the ad SDK's bridge: each call is logged; no analytics, A/B or ad service is reached.
package com.yb.adsdk.polybridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polyutils.LogUtil;
import com.yb.adsdk.push.UMPushConfig;

public class SDKBridge {
    private static void log(String call) {
        Log.d("SDKBridge", call);
    }

    public static void setLogEnable(boolean enable) {
        LogUtil.enabled = enable;
        log("setLogEnable " + enable);
    }

    public static String getABGroupId(Context context, String defaultGroup) {
        return defaultGroup;
    }

    public static void pushAgent_onAppStart(Activity activity) {
        log("pushAgent_onAppStart " + activity.getClass().getName());
    }

    public static void initSDKManager(Application application) {
        log("initSDKManager");
    }

    public static void initActivity(Activity activity) {
        log("initActivity " + activity.getClass().getName());
    }

    public static void setPushConfig(UMPushConfig config) {
        log("setPushConfig " + config);
    }

    public static void initAnalysisManager(Application application, String game, String channel, String extra) {
        log("initAnalysisManager " + game + " " + channel + " " + extra);
    }

    public static void initUMAnalysis(String appKey, String messageSecret) {
        log("initUMAnalysis " + appKey);
    }

    public static void initReyunAnalysis(Application application, String appKey) {
        log("initReyunAnalysis " + appKey);
    }

    public static void initTTAnalysis(String appId) {
        log("initTTAnalysis " + appId);
    }

    public static void initPolySDK(Context context, String game, String channel) {
        log("initPolySDK " + game + " " + channel);
    }

    public static void initOppoPlatform(String appSecret) {
        log("initOppoPlatform " + appSecret);
    }

    public static void initTopon(String appId, String appKey) {
        log("initTopon " + appId + " " + appKey);
    }

    public static void initMobrain(String appId) {
        log("initMobrain " + appId);
    }

    public static void initOppo(String appId) {
        log("initOppo " + appId);
    }

    public static void init233(String appId) {
        log("init233 " + appId);
    }

    public static void initPolyAdProp(String netWork) {
        log("initPolyAdProp " + netWork);
    }

    public static void regesiter() {
        log("regesiter");
    }

    public static boolean isNeedShowSplash() {
        return InitManager.HAS_SPLASH_AD && !InitManager.isPayUser();
    }

    public static void openSplashActivity(Activity activity) {
        log("openSplashActivity " + activity.getClass().getName());
    }
}
