/*
 * Robolectric tests of MainApplication. The runner creates the application before each test, so a
 * test either reads the log lines that the SDK stubs wrote under their tags during that startup,
 * or clears ShadowLog and calls a lifecycle or init method again. Startup is checked as exact,
 * ordered lists of log messages, so adding, dropping or reordering a bridge call breaks these
 * tests. Statics that a test changes (isInit, WJ_ENABLE, payUser, process name) are put back
 * within the same test.
 */
package com.elberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebViewFactory;

import com.yb.adsdk.polysdk.InitActivity;
import com.yb.adsdk.polysdk.InitManager;
import com.yb.adsdk.polysdk.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Application start, setup and end. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The cast holds only while the manifest names MainApplication as the application class.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * Returns the messages for one tag in the order they were logged, or an empty list when
     * nothing was logged under it.
     */
    static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    // The billing stand-in answers unpaid; only tests set it to paid.
    static void setPaid(boolean paid) {
        // payUser is private in InitManager, so it is written by reflection; every caller sets it
        // back to false before its test ends.
        ReflectionHelpers.setStaticField(InitManager.class, "payUser", paid);
    }

    @Test
    public void firstLaunchSetsUpWithoutNormalInit() {
        assertEquals("dongxin_toutiao_smart_dp", MainApplication.um_app_channel);
        assertEquals("[attachBaseContext, onCreate com.elberex.MainActivity dongxin_toutiao_smart_dp, "
                + "setForegroundNotifyActivity com.elberex.MainActivity]", logs("WJADSBridge").toString());
        assertEquals(120000, RemoteConfig.COUNT_DOWN);
        assertEquals("topon", InitManager.NET_WORK);
        assertNull(ShadowToast.getLatestToast());
        assertEquals("[init]", logs("RemoteConfig").toString());
        assertEquals("[setLogEnable false, initSDKManager]", logs("SDKBridge").toString());
        assertTrue(logs("UMConfigure").isEmpty());
    }

    @Test
    public void laterLaunchRunsNormalInit() {
        // Running the init screen once stores first_blood=false, so the next onCreate takes the
        // later-launch path.
        Robolectric.buildActivity(InitActivity.class).setup();
        // The screen's listener already ran normalInit; clearing isInit lets onCreate run it again
        // instead of logging "twice init!!!".
        MainApplication.isInit = false;
        ShadowLog.clear();
        app.onCreate();
        assertTrue(logs("SDKBridge").contains("regesiter"));
        assertTrue(MainApplication.isInit);
    }

    @Test
    public void otherProcessSkipsInit() {
        // A name other than the package name makes this a secondary process; the name is set back
        // at the end because it outlives the test.
        ShadowApplication.setProcessName("com.shape.change:push");
        ShadowLog.clear();
        app.onCreate();
        // The hidden getter shows that the WebView data directory suffix is the full process name.
        assertEquals("com.shape.change:push", ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
        assertFalse(logs("SDKBridge").contains("initSDKManager"));
        ShadowApplication.setProcessName(app.getPackageName());
    }

    @Test
    public void normalInitSetsUpAnalyticsAndAds() {
        // normalInit does nothing but log "twice init!!!" while isInit is true.
        MainApplication.isInit = false;
        ShadowLog.clear();
        MainApplication.normalInit(app);
        assertEquals("[setPushConfig UMPushConfig{xiaomi YOUR_XIAOMI_APP_ID YOUR_XIAOMI_APP_KEY}, "
                + "initAnalysisManager cleanRoad dongxin_toutiao_smart_dp none, initReyunAnalysis , "
                + "initTTAnalysis YOUR_TT_APP_ID, initPolySDK cleanRoad dongxin_toutiao_smart_dp, "
                + "initTopon YOUR_TOPON_APP_ID YOUR_TOPON_APP_KEY, initPolyAdProp topon, regesiter]",
                logs("SDKBridge").toString());
        assertEquals("[initConfig]", logs("RemoteConfig").toString());
        // normalInit itself never reaches WJADSBridge; only initAnalytics does.
        assertTrue(logs("WJADSBridge").isEmpty());

        // WJ_ENABLE is restored right after the call, so other tests see the default true.
        RemoteConfig.WJ_ENABLE = false;
        MainApplication.initAnalytics(app);
        RemoteConfig.WJ_ENABLE = true;
        assertEquals("[setEnable false]", logs("WJADSBridge").toString());
        setPaid(true);
        MainApplication.initAnalytics(app);
        setPaid(false);
        // Two lines in total means a paid user adds exactly one WJADSBridge call; its text is not
        // checked.
        assertEquals(2, logs("WJADSBridge").size());
    }

    @Test
    public void baseContextAndTerminateReachBridge() {
        // Only attachBaseContext produces MultiDex lines here, so any line proves it ran.
        assertTrue(logs("MultiDex").size() > 0);
        ShadowLog.clear();
        // Called directly because Android never calls onTerminate on a device.
        app.onTerminate();
        assertEquals("[onTerminate]", logs("WJADSBridge").toString());
    }
}
