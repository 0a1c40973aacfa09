/*
 * Keeps a static Firebase Analytics instance and context, both set by init, and forwards named
 * events with their bundles to Firebase on the UI thread.
 */
package com.peltavo.dropdom.slidey.tetris.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseWrapper {
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static Context mContext;

    public static void init(Context context) {
        FirebaseWrapper.mContext = context;
        FirebaseWrapper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Requires init with an Activity first: another context type fails the cast, and a null
     * context throws before anything is posted.
     */
    public static void logEvent(final String eventName, final Bundle bundle) {
        ((Activity)FirebaseWrapper.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FirebaseWrapper.mFirebaseAnalytics.logEvent(eventName, bundle);
            }
        });
    }

}
