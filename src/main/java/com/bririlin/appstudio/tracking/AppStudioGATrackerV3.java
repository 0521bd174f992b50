/*
 * Sends the base tracker's page views and events to Google Analytics through one Tracker, created
 * on the first hit. At startup the tracker is set up from the UA code resource with anonymised IP,
 * exception reporting, a session timeout and manual screen tracking, and then the opt-out is set
 * from the consent settings. Each hit copies the shared fields into numbered custom dimensions: 1
 * access method, 2 page type, 3 section and 4 page number, each only when non-null, plus 5 the
 * user id on every hit. Plain page views carry only dimension 5, while issue page views and events
 * carry all five.
 */
package com.bririlin.appstudio.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.AppStudioCoreApplication;
import com.bririlin.appstudio.core.R;
import com.bririlin.appstudio.util.Constants;
import com.bririlin.appstudio.util.Log;
import com.bririlin.appstudio.util.subscription.SubscriptionManager;

public class AppStudioGATrackerV3 extends AppStudioGATracker {

	/**
	 * 60 * 30 = 1800 seconds; setSessionTimeout takes its value in seconds.
	 */
	private long SESSION_TIMEOUT = 60*30; // 30 minutes converted into seconds

	private Tracker mTracker;
	
	public AppStudioGATrackerV3(Context context){
		super(context);
	}
	
	private void startTracker(){
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
		mTracker = analytics.newTracker(AppStudioCoreApplication.sInstance.getResources().getString(R.string.UAcode));
		mTracker.setAnonymizeIp(true);
		mTracker.enableExceptionReporting(true);
		mTracker.setSessionTimeout(SESSION_TIMEOUT);
		// Automatic activity tracking is off, so screens are recorded only through the
		// trackPageView calls.
		mTracker.enableAutoActivityTracking(false);
		
		GoogleAnalytics.getInstance(context).getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
		
		SharedPreferences appPrefs = AppStudioCore.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		// Opt out only when consent is required and has not been given
		boolean optOutConsent = true;
		// If consent is not required, the result is false. If it is required and the preference is
		// true, the result is false. If it is required and the preference is false or missing, the
		// result is true and tracking is opted out.
		if (!Constants.ASK_USER_CONSENT || appPrefs.getBoolean("analytics_consent_preference", false))
			optOutConsent = false;
		// The opt-out is set on the GoogleAnalytics instance, so it applies to the whole app, not
		// only to mTracker.
		setAppOptOutState(optOutConsent);
	}
	
	@Override
	public void setAppOptOutState(boolean isOptOut){
		GoogleAnalytics.getInstance(context).setAppOptOut(isOptOut);
	}

	@Override
	public void trackPageView(String screenName) {
		
		// Every send path starts with this lazy start, so the tracker and the opt-out are set up
		// on the first hit.
		if(mTracker == null) startTracker();
		
		if (context != null && mTracker != null){
			try {
				HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
				setPageViewCustomDimensions(hitBuilder);
				setPageViewCustomVariables(mTracker, hitBuilder);
				// The screen name is set on the tracker for this send and cleared right after, so
				// it is not attached to later hits.
				mTracker.setScreenName(screenName);
				mTracker.send(hitBuilder.build());
				mTracker.setScreenName(null);
			}
			catch (NullPointerException e){
				Log.w("AppStudioGATracker", " GA track page view " + e);
				}
		}
	}

	@Override
	public void trackIssuePageView(String screenName) {
		
		if(mTracker == null) startTracker();
		
		if (context != null && mTracker != null){
			try {
				HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
				setIssuePageViewCustomDimensions(hitBuilder);
				setPageViewCustomVariables(mTracker, hitBuilder);
				mTracker.setScreenName(screenName);
				mTracker.send(hitBuilder.build());
				mTracker.setScreenName(null);
			}
			catch (NullPointerException e){
				Log.w("AppStudioGATracker", " GA track page view " + e);
				}
		}
	}	
	
	protected void setPageViewCustomVariables(Tracker tracker, ScreenViewBuilder hitBuilder) {
		// Override if you need to set 'custom variables' on each page view
	}

	/**
	 * Plain page views carry only the user id dimension.
	 */
	protected void setPageViewCustomDimensions(ScreenViewBuilder hitBuilder) {
		setUserIdCustomDimension(hitBuilder);
	}
	
	protected void setIssuePageViewCustomDimensions(ScreenViewBuilder hitBuilder) {
		setAccessMethodCustomDimension(hitBuilder);
		setUserIdCustomDimension(hitBuilder);
		setPageNumberCustomDimension(hitBuilder);
		setPageSectionCustomDimension(hitBuilder);
		setPageTypeCustomDimension(hitBuilder);
	}

	protected void setAccessMethodCustomDimension(ScreenViewBuilder hitBuilder) {
		if (mAccessMethod != null)
			hitBuilder.setCustomDimension(1, mAccessMethod);
	}

	protected void setUserIdCustomDimension(ScreenViewBuilder hitBuilder) {
		// Dimension 5 is set on every hit, with no null check.
		hitBuilder.setCustomDimension(5, SubscriptionManager.getObfuscatedUserId());
	}

	protected void setPageNumberCustomDimension(ScreenViewBuilder hitBuilder) {
		if (mPageNumber != null)
			hitBuilder.setCustomDimension(4, mPageNumber);
	}

	protected void setPageSectionCustomDimension(ScreenViewBuilder hitBuilder) {
		if (mPageSection != null)
			hitBuilder.setCustomDimension(3, mPageSection);
	}

	protected void setPageTypeCustomDimension(ScreenViewBuilder hitBuilder) {
		if (mPageType != null)
			hitBuilder.setCustomDimension(2, mPageType);
	}

	@Override
	public void trackEvent(String category, String action, String label, int value){
		
		if(mTracker == null) startTracker();
		
		if (context != null && mTracker != null){
			try {
				HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
				eventBuilder.setCategory(category);
				eventBuilder.setAction(action);
				eventBuilder.setLabel(label);
				eventBuilder.setValue(value);
				
				setEventCustomDimensions(eventBuilder);
				setEventCustomVariables(mTracker, eventBuilder);
				mTracker.send(eventBuilder.build());
			}
			catch (NullPointerException e){
				Log.w("AppStudioGATracker", " GA track event " + e);
				}
		}
	}

	protected void setEventCustomVariables(Tracker tracker, EventBuilder eventBuilder) {
		// Override if you need to set 'custom variables' on each event
	}

	/**
	 * Events carry all five dimensions, so the fields must be set before trackEvent is called.
	 */
	protected void setEventCustomDimensions(EventBuilder eventBuilder) {
		setAccessMethodCustomDimension(eventBuilder);
		setUserIdCustomDimension(eventBuilder);
		setPageNumberCustomDimension(eventBuilder);
		setPageSectionCustomDimension(eventBuilder);
		setPageTypeCustomDimension(eventBuilder);
	}

	protected void setUserIdCustomDimension(EventBuilder eventBuilder) {
		eventBuilder.setCustomDimension(5, SubscriptionManager.getObfuscatedUserId());
	}

	protected void setAccessMethodCustomDimension(EventBuilder eventBuilder) {
		if (mAccessMethod != null)
			eventBuilder.setCustomDimension(1, mAccessMethod);
	}

	protected void setPageTypeCustomDimension(EventBuilder eventBuilder) {
		if (mPageType != null)
			eventBuilder.setCustomDimension(2, mPageType);
	}

	protected void setPageSectionCustomDimension(EventBuilder eventBuilder) {
		if (mPageSection != null)
			eventBuilder.setCustomDimension(3, mPageSection);
	}

	protected void setPageNumberCustomDimension(EventBuilder eventBuilder) {
		if (mPageNumber != null)
			eventBuilder.setCustomDimension(4, mPageNumber);
	}
}
