/*
 * Tests UnityPlayerActivity and MainApplication's foreground tracking. The activity is built with
 * a "unity" extra and driven through lifecycle steps by an ActivityController; the effects are
 * read back as log lines from the UnityPlayer, SDKBridge and AdTimerManager stubs. isBackGround
 * depends on MainApplication's count of started activities, which is zeroed before each test.
 * Splash ads are counted as openSplashActivity lines.
 */
package com.elberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The Unity screen, background state and splash on return. */
@RunWith(RobolectricTestRunner.class)
public class UnityScreenTest {
    /**
     * Built but not created in setUp, so each test picks its own lifecycle steps.
     */
    private ActivityController<UnityPlayerActivity> unity;

    @Before
    public void setUp() {
        // Robolectric keeps statics across tests; activities of earlier tests are never stopped.
        ReflectionHelpers.setStaticField(MainApplication.class, "activityCount", 0);
        unity = Robolectric.buildActivity(UnityPlayerActivity.class,
                new Intent().putExtra("unity", "-screen-fullscreen 1"));
    }

    private int splashes() {
        return (int) AppTest.logs("SDKBridge").stream().filter(m -> m.startsWith("openSplashActivity")).count();
    }

    @Test
    public void playerGetsLifecycleInputAndMemory() {
        UnityPlayerActivity a = unity.setup().get();
        assertEquals("-screen-fullscreen 1", a.getIntent().getStringExtra("unity"));
        // The player must be the only content view, added with setContentView.
        assertSame(a.mUnityPlayer, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppTest.logs("SDKBridge").contains("initActivity com.elberex.UnityPlayerActivity"));
        assertEquals("[onResume]", AppTest.logs("AdTimerManager").toString());
        // Cleared so that only the calls below are matched, which is why no resume line is
        // expected.
        ShadowLog.clear();

        long t = SystemClock.uptimeMillis();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor makes an ACTION_MULTIPLE event, so the five dispatches cover key down,
        // key up, multiple, touch and generic motion; each must reach injectEvent.
        a.dispatchKeyEvent(new KeyEvent(t, "ab", 0, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        a.dispatchGenericMotionEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        // These two calls and onLowMemory give only two lowMemory lines in the expected list, so
        // one of the trim levels must not be forwarded.
        a.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        a.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        a.onLowMemory();
        a.onWindowFocusChanged(false);
        a.onConfigurationChanged(new Configuration());
        // Only pause and destroy reach the player; stop is not expected to.
        unity.pause().stop().destroy();
        String player = AppTest.logs("UnityPlayer").stream().map(m -> m.split(" ")[0]).toList().toString();
        assertEquals("[injectEvent, injectEvent, injectEvent, injectEvent, injectEvent, lowMemory, lowMemory, "
                + "windowFocusChanged, configurationChanged, pause, destroy]", player);
        assertEquals("[onPause]", AppTest.logs("AdTimerManager").toString());

        // Activity.onNewIntent does not replace getIntent() on its own, so this passes only if the
        // activity calls setIntent.
        unity.newIntent(new Intent().putExtra("unity", "new"));
        assertEquals("new", a.getIntent().getStringExtra("unity"));
    }

    @Test
    public void backgroundOnlyWhenNoActivityStarted() {
        unity.setup();
        // The started activity keeps the count above zero.
        assertFalse(MainApplication.isBackGround());
        unity.pause().stop();
        // Stopping the only started activity brings the count to zero.
        assertTrue(MainApplication.isBackGround());
    }

    @Test
    public void splashOnReturnFromBackgroundOnly() {
        // Stop then start is a return from background, which opens one splash.
        unity.setup().pause().stop().start();
        assertEquals(1, splashes());
        unity.stop().start();
        assertEquals(1, splashes()); // within 5000 ms of the last one

        // This MainActivity is never stopped, so the count stays above zero while the second Unity
        // screen stops and starts, and no splash follows.
        Robolectric.buildActivity(MainActivity.class).setup(); // the app stays in foreground
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop().start();
        assertEquals(1, splashes());
    }

    @Test
    public void noSplashForPaidUser() {
        // With a paid user, isNeedShowSplash is false; the flag is reset before the assertion, so
        // a failure cannot leave it set.
        AppTest.setPaid(true);
        unity.setup().pause().stop().start();
        AppTest.setPaid(false);
        assertEquals(0, splashes());
    }
}
