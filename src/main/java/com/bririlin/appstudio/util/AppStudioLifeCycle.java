/*
 * Keeps one count of activities between onActivityStarted and onActivityStopped, and logs through
 * the core's Log when that count leaves zero or returns to it; the other callbacks do nothing.
 */
package com.bririlin.appstudio.util;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

/**
 * Counts the started activities to tell when the app comes to the foreground and when it goes to
 * the background.
 */
public class AppStudioLifeCycle implements ActivityLifecycleCallbacks {

	/**
	 * The tag is the simple class name, which SplashActivityTest reads the log by.
	 */
	private static final String TAG = AppStudioLifeCycle.class.getSimpleName();

	private int mStartedActivities = 0;

	@Override
	public void onActivityStarted(Activity activity) {
		// Post-increment compares the old value, so only the start that takes the count from 0 to
		// 1 logs.
		if (mStartedActivities++ == 0) {
			Log.d(TAG, "App in foreground");
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Pre-decrement compares the new value; since the next activity starts before the previous
		// one stops, a hand-over goes 1, 2, 1 and logs nothing.
		if (--mStartedActivities == 0) {
			Log.d(TAG, "App in background");
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
