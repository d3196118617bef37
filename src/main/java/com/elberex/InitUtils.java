/*
 * Connects the app to the ad SDK's init screen. It starts InitActivity for a result tagged with
 * REQUEST_INIT, builds the listener that runs MainApplication.normalInit when that screen ends,
 * and passes each activity that needs it to SDKBridge.initActivity.
 */
package com.elberex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.yb.adsdk.polybridge.SDKBridge;
import com.yb.adsdk.polysdk.InitActivity;
import com.yb.adsdk.polysdk.InitListener;

/**
 * Joins the app to the ad SDK's init screen and its activity-level setup.
 */
public class InitUtils {
    /**
     * Request code sent with the init screen's start, so the result that comes back carries it.
     */
    public static final int REQUEST_INIT = 1;

    // Started for result, so that its result code reaches MainActivity.onActivityResult.
    public static void startInitActivity(Activity activity, String s) {
        activity.startActivityForResult(new Intent(activity, InitActivity.class), REQUEST_INIT);
    }

    // Fires when the init screen ends: on a first launch init() skipped normalInit, so it runs here.
    public static InitListener genInitListener(final Application application) {
        // The listener captures the Application it is built with, so normalInit runs against it
        // whichever activity is showing when the screen ends; LaunchTest expects a repeat call to
        // log "twice init!!!" instead of setting up again.
        return new InitListener() {
            @Override
            public void onInitFinish() {
                MainApplication.normalInit(application);
            }
        };
    }

    public static void needActivityInit(Activity activity) {
        SDKBridge.initActivity(activity);
    }
}
