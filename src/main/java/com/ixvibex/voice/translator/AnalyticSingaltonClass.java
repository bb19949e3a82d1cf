/*
 * Keeps one Google Analytics Tracker for the process and reports screen views and category/action
 * events through it. getInstance builds the instance lazily on its first call, and later calls
 * ignore the Context they pass.
 */
package com.ixvibex.voice.translator;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixvibex.voice.translator.ConstantUtil.Constant;

/**
 * One analytics tracker for the whole app, sending screen views and events.
 */
public class AnalyticSingaltonClass {

    private static AnalyticSingaltonClass instance;
    private final Tracker tracker;

    private AnalyticSingaltonClass(Context context) {
        // The application context is used so that the singleton does not keep alive whichever
        // activity called getInstance first.
        tracker = GoogleAnalytics.getInstance(context.getApplicationContext()).newTracker(Constant.Credentials.ANALYTICS_TRACKING_ID);
    }

    public static synchronized AnalyticSingaltonClass getInstance(Context context) {
        if (instance == null)
            instance = new AnalyticSingaltonClass(context);
        return instance;
    }

    public void sendScreenAnalytics(String screenName) {
        // The screen name stays set on the tracker, so later hits from this tracker also carry it
        // until the next screen call.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void sendEventAnalytics(String category, String action) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }
}
