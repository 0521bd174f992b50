package com.bririlin.appstudio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.bririlin.appstudio.AppStudioCore;

/**
 * Shows the splash screen, then launchMain() hands on to the welcome page or the main screen.
 */
public abstract class SplashActivity extends Activity {

	private static final String FIRST_TIME_LAUNCH_PREFERENCE = "first_time_launch";
	private static final int SPLASH_TIME_OUT = 2000;

	protected ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeView();
	}

	/**
	 * Sets the splash view and calls launchMain() after getSplashTimeOut().
	 */
	public abstract void initializeView();

	public boolean displayWelcomePage() {
		return false;
	}

	public int getOrientation() {
		return getResources().getConfiguration().orientation;
	}

	/**
	 * In milliseconds.
	 */
	public int getSplashTimeOut() {
		return SPLASH_TIME_OUT;
	}

	/**
	 * True until a launch has handed on from the splash.
	 */
	public boolean isFirstTimeLaunch() {
		return getSharedPreferences("app_preferences", MODE_PRIVATE).getBoolean(FIRST_TIME_LAUNCH_PREFERENCE, true);
	}

	public void launchMain() {
		Intent intent = new Intent(displayWelcomePage() ? AppStudioCore.ACTION_WELCOME : AppStudioCore.ACTION_MAIN);
		getSharedPreferences("app_preferences", MODE_PRIVATE).edit().putBoolean(FIRST_TIME_LAUNCH_PREFERENCE, false)
				.apply();
		startActivity(intent);
		finish();
	}
}
