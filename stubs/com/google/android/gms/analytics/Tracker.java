/*
 * Stand-in for Google Analytics' Tracker (not served by any registry reachable here): send writes
 * the hit's fields, with the tracker id and the current screen name, to the log, tag "GAv4".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> campos = new TreeMap<>(hit);
        campos.put("tid", trackingId);
        if (screenName != null) campos.put("screenName", screenName);
        Log.i(GoogleAnalytics.TAG, "hit " + campos);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void setSessionTimeout(long seconds) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }
}
