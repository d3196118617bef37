/*
 * Application class whose main process fills the ad SDK's static RemoteConfig and InitManager
 * fields and starts the SDK manager. It then either pre-initialises analytics on a first run or
 * runs the full analytics and ad setup. attachBaseContext installs MultiDex before onCreate.
 * onCreate builds the channel string that later analytics calls read, then runs init and counts
 * started activities for isBackGround. The static synchronized init methods can be called from
 * other classes, and the isInit flag makes repeat normalInit calls return early.
 */
package com.elberex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.shape.change.BuildConfig;
import com.umeng.commonsdk.UMConfigure;
import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polybridge.WJADSBridge;
import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polysdk.RemoteConfig;
import com.yb.adsdk.polyutils.EnumUtil;
import com.yb.adsdk.polyutils.LogUtil;
import com.yb.adsdk.polyutils.ProcessUtil;
import com.yb.adsdk.push.UMPushConfig;

@Keep
public class MainApplication extends MultiDexApplication {
    /**
     * Set only after both steps in normalInit return, so a throw in either leaves it false and a
     * later call tries again.
     */
    public static boolean isInit = false;

    /**
     * Base channel plus the A/B group id, assigned in onCreate before init runs; until then it is
     * null.
     */
    public static String um_app_channel;


    private void init() {
        Log.i("MainApplication", "<------------------------初始化------------------------->");
        SDKBridge.setLogEnable(false);

        RemoteConfig.PAY_MODE = true;
        RemoteConfig.NAK = "YOUR_TOPON_APP_ID";
        RemoteConfig.IVK = "b60acd9250f9a6";
        RemoteConfig.RVK = "b60acd9264a814";
        RemoteConfig.BK = "b60acd9249ba70";
        RemoteConfig.SK = "b60acd9250b734";
        RemoteConfig.NK = "";

        // Milliseconds: 1000*60*2 = 120000 (two minutes) for the countdown and 1000*40 = 40000 for
        // the cooldown.
        RemoteConfig.COUNT_DOWN = 1000 * 60 * 2;
        RemoteConfig.COOL_DOWN = 1000 * 40;

        RemoteConfig.DAILY_FREE_INTER = 0;
        RemoteConfig.INTER_AD_GAP = 1;

        RemoteConfig.CRAZY_NETWORK_CHECKER = true;
        RemoteConfig.NEED_PERMANENT_PRIVACY = BuildConfig.NEED_PERMANENT_PRIVACY;

        RemoteConfig.DESTORY_PERMANENT_PRIVACY_TIME = 0;

        // A non-positive countdown is replaced by the largest int, so a zero setting becomes a
        // very long wait rather than an instant one.
        if (RemoteConfig.COUNT_DOWN <= 0) {
            RemoteConfig.COUNT_DOWN = Integer.MAX_VALUE;
        }

        InitManager.init(this);

        // 支付自定义
        InitManager.PAY_APP_ID = "YOUR_PAY_APP_ID";
        InitManager.PAY_OTHER_CHANNEL = "SO";
        InitManager.PAY_GOODS_PRODUCTId = "gb_vip";

        InitManager.CUSTOM_DEEP_ACTIVE = true;

        InitManager.CORE_MONO_AD_SHOW_COUNT = 2;
        InitManager.CORE_MONO_ECPM = 100;
        InitManager.CORE_MONO_LTV = 0.50f;

        InitManager.FIRST_SPLASH_NET_WORK = "qq";
        InitManager.FIRST_SPLASH_APP_ID = "";
        InitManager.FIRST_SPLASH_AD_KEY = "";
        InitManager.FIRST_SPLASH_SOURCE_ID = "";
        InitManager.FIRST_SPLASH_TOPON_AD_KEY = "b60acd9250b734";
        InitManager.HAS_SPLASH_AD = BuildConfig.HAS_SPLASH_AD;
        InitManager.HAS_FIRST_SPLASH_AD = BuildConfig.HAS_FIRST_SPLASH_AD;
        InitManager.HAS_FILTER_PERMISSION = BuildConfig.HAS_FILTER_PERMISSION;
        InitManager.NET_WORK = "topon";

        InitManager.um_app_key = "YOUR_UMENG_APP_KEY";
        InitManager.um_app_channel = "dongxin_toutiao_smart_dp";
        InitManager.um_message_secret = "YOUR_UMENG_MESSAGE_SECRET";

        InitManager.initListener = InitUtils.genInitListener(this);

        // When both splash flags are on, only the two enum names checked here are accepted for the
        // first splash network; any other value shows an error toast, but init still continues.
        if (InitManager.HAS_FIRST_SPLASH_AD && InitManager.HAS_SPLASH_AD) {
            if (InitManager.FIRST_SPLASH_NET_WORK.equals(EnumUtil.NetWork.bytedance.name()) ||
                    InitManager.FIRST_SPLASH_NET_WORK.equals(EnumUtil.NetWork.qq.name())) {
            } else {
                LogUtil.exShowToast(this, "首次开屏广告平台配置错误");
            }
        }

        RemoteConfig.init();

        SDKBridge.initSDKManager(this);

        // A first run gets only an analytics pre-init, gated by deep activation. normalInit does
        // not run on that path, so isInit stays false until another caller runs it; later runs go
        // straight to normalInit.
        boolean isFirstBlood = InitManager.isFirstBlood();

        if (isFirstBlood) {
            if (!InitManager.CUSTOM_DEEP_ACTIVE || InitManager.isDeepUser()) {
                UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", um_app_channel);
            }
        }else{
            normalInit(this);
        }

        Log.i("MainApplication", "<----------------------初始化完成----------------------->");
    }


    private static int activityCount = 0;

    /**
     * Started minus stopped activities, e.g. A starts (1), B starts (2), A stops (1), B stops (0)
     * gives true. Only the main process registers the callbacks, so in other processes this is
     * always true.
     */
    public static boolean isBackGround() {
        return activityCount == 0;
    }

    public static synchronized void normalInit(Application application){
        if (isInit) {
            Log.i("MainApplication", "twice init!!!");
            return;
        }
        initAnalytics(application);
        initAdProp(application);
        isInit = true;
    }

    public static synchronized void initAnalytics(Application application) {
        SDKBridge.setPushConfig(new UMPushConfig().setXiaomiPushConfig("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"));
        SDKBridge.initAnalysisManager(application, "cleanRoad", um_app_channel, "none");

        // This is the same deep-activation gate that init uses for the pre-init, here deciding
        // whether message analytics starts.
        if (!InitManager.CUSTOM_DEEP_ACTIVE || InitManager.isDeepUser()) {
            SDKBridge.initUMAnalysis("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        }

        SDKBridge.initReyunAnalysis(application, "");
        SDKBridge.initTTAnalysis("YOUR_TT_APP_ID");
        SDKBridge.initPolySDK(application.getApplicationContext(), "cleanRoad", um_app_channel);

        if ("topon".equals(EnumUtil.NetWork.oppo.name())) {
            SDKBridge.initOppoPlatform("YOUR_OPPO_APP_SECRET");
        }

        if ("topon".equals(EnumUtil.NetWork.topon.name())) {
            SDKBridge.initTopon(RemoteConfig.NAK, "YOUR_TOPON_APP_KEY");
        }

        if ("topon".equals(EnumUtil.NetWork.mobrain.name())) {
            SDKBridge.initMobrain(RemoteConfig.NAK);
        }

        if ("topon".equals(EnumUtil.NetWork.oppo.name())) {
            SDKBridge.initOppo(RemoteConfig.NAK);
        }

        if ("topon".equals(EnumUtil.NetWork.two.name())) {
            SDKBridge.init233(RemoteConfig.NAK);
        }

        RemoteConfig.initConfig();

        LogUtil.d("多次执行");
        // The WJ bridge is switched off when the remote flag is off or the user has paid. Nothing
        // here turns it back on.
        if (!RemoteConfig.WJ_ENABLE || InitManager.isPayUser()) {
            WJADSBridge.setEnable(false);
            LogUtil.d("关了");
        }
    }

    public static synchronized void initAdProp(Context context) {
        SDKBridge.initPolyAdProp("topon");
        SDKBridge.regesiter();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install loads the secondary dex files before onCreate, so classes outside the
        // main dex are usable from then on; the WJ bridge hook runs just before it.
        super.attachBaseContext(base);
        WJADSBridge.attachBaseContext(this);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Built before WJADSBridge.onCreate and init so both see the A/B group suffix.
        // InitManager.um_app_channel keeps the plain base string.
        um_app_channel = "dongxin_toutiao_smart_dp" + SDKBridge.getABGroupId(this, "");

        WJADSBridge.onCreate(this, MainActivity.class, um_app_channel);

        WJADSBridge.setForegroundNotifyActivity(MainActivity.class);

        String processName = ProcessUtil.getCurrentProcessName(this);
        // From Android P, WebView cannot share a data directory between processes, so each
        // non-main process uses its own name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!getPackageName().equals(processName)) {
                //webView警告
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // SDK setup and the activity counter run only in the main process. Other processes get
        // just the WebView suffix and the bridge calls above.
        if (getPackageName().equals(processName)) {
            init();
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    activityCount++;
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    activityCount--;
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }

            });
        }
    }

    @Override
    public void onTerminate() {

        WJADSBridge.onTerminate();

        super.onTerminate();
    }
}
