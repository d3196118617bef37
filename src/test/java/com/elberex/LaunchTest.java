/*
 * Walks the launch path a user takes. The launcher intent from the manifest must open
 * MainActivity, which starts the init screen for a result. The test then runs that screen, hands
 * its result code back to MainActivity, and follows the next started intent into
 * UnityPlayerActivity. The other cases are a relaunch that only brings the task to the front and a
 * denied-permissions result; both must finish MainActivity without starting anything.
 */
package com.elberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.yb.adsdk.polysdk.InitActivity;
import com.yb.adsdk.polysdk.InitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** The app as a user starts it: launcher, init screen, Unity screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch(int flags) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the start-for-result made during them is
        // recorded on the shadow.
        return Robolectric.buildActivity(MainActivity.class, intent.addFlags(flags)).setup().get();
    }

    @Test
    public void launcherPassesInitScreenAndShowsUnity() {
        assertTrue(app instanceof MainApplication);
        // Statics survive earlier tests in this runner; clearing isInit makes the init screen's
        // listener really run normalInit here.
        MainApplication.isInit = false;
        MainActivity main = launch(0);
        assertTrue(AppTest.logs("SDKBridge").contains("pushAgent_onAppStart com.elberex.MainActivity"));
        IntentForResult init = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InitActivity.class.getName(), init.intent.getComponent().getClassName());

        InitActivity screen = Robolectric.buildActivity(InitActivity.class, init.intent).setup().get();
        // The stub screen called the listener from its onCreate, which ran normalInit.
        assertTrue(MainApplication.isInit);
        ShadowLog.clear();
        InitManager.initListener.onInitFinish();
        assertEquals("[twice init!!!]", AppTest.logs("MainApplication").toString());
        // The stub screen finished with result 0, which MainActivity must treat as success and
        // answer by starting the Unity screen.
        shadowOf(main).receiveResult(init.intent, shadowOf(screen).getResultCode(), null);
        Intent unity = shadowOf(main).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), unity.getComponent().getClassName());
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, unity).setup().get();
        // isShown is true only once the player view is attached to a visible window.
        assertTrue(game.mUnityPlayer.isShown());
    }

    @Test
    public void broughtToFrontFinishesWithoutInitScreen() {
        // This flag marks a launch that only brings an existing task forward; MainActivity must
        // finish and start nothing.
        MainActivity main = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsFinish() {
        MainActivity main = launch(0);
        IntentForResult init = shadowOf(main).getNextStartedActivityForResult();
        // Clearing the queue means anything found later was started after the result arrived.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(init.intent, MainActivity.PERMISSIONS_DENIED, null);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
