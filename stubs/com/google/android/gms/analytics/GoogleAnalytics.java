/*
 * Stand-in for Google Analytics (not served by any registry reachable here). It sends nothing
 * anywhere: activity reports and every hit of its trackers are written to the log, tag "GAv4".
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GAv4";
    private static GoogleAnalytics instancia;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instancia == null) instancia = new GoogleAnalytics();
        return instancia;
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
