/*
 * Wraps a single Google Analytics tracker that each instance creates in its constructor. It sends
 * screen views and events through that tracker. Activity start and stop are reported to the shared
 * GoogleAnalytics instance, and only for Activity contexts. The tracker field is set only by the
 * constructor, so the send methods rely on it having run.
 */
package com.alrodor.android.common.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.alrodor.android.common.essential.StringUtil;

public class AnalyticsUtil {
	private Tracker appTracker;

	public AnalyticsUtil(Context context, String trackingId){
		getTrackerInstance(context, trackingId);
	}
	
	public void sendStartActivity(Context callerContext){
		// Contexts that are not an Activity, such as an application context, are silently ignored.
		if(callerContext instanceof Activity){
			GoogleAnalytics.getInstance(callerContext).reportActivityStart((Activity) callerContext);
		}
	}
	public void sendStopActivity(Context callerContext){
		if(callerContext instanceof Activity){
			GoogleAnalytics.getInstance(callerContext).reportActivityStop((Activity) callerContext);
		}
	}
	
	public void sendScreen(String screenName){
		appTracker.setScreenName(screenName);
		appTracker.send (new HitBuilders.ScreenViewBuilder().build());
	}
	
	public void sendEvent(String category, String action, String label) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);
		// Blank labels like "  " are left off the hit.
		if(!StringUtil.isNullOrEmpty(label))
			builder.setLabel(label);
		appTracker.send (builder.build());
	}
	
	/**
	 * The null check means only the first call sets the tracker. Later calls keep the existing one
	 * and its settings.
	 */
	synchronized private void getTrackerInstance(Context context, String trackingId) {
		if (appTracker == null) {
			appTracker = GoogleAnalytics.getInstance(context)
								.newTracker(trackingId);
			appTracker.enableAdvertisingIdCollection(true);
			appTracker.enableAutoActivityTracking(true);
			// The session timeout is 300 seconds, so five idle minutes start a new session.
			appTracker.setSessionTimeout(300L);
			appTracker.enableExceptionReporting(true);
		}
	}


}
