/*
 * Stand-in for Google Mobile Ads (not served by any registry reachable here). It contacts no ad
 * server: initialize only logs the application id it was given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
