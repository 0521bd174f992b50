package com.bririlin.appstudio;

import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bririlin.appstudio.core.R;
import com.bririlin.appstudio.db.AppStudioDatabase;
import com.bririlin.appstudio.tracking.AppStudioGAHelper;
import com.bririlin.appstudio.tracking.AppStudioGATracker;
import com.bririlin.appstudio.tracking.AppStudioGATrackerV3;
import com.bririlin.mobileiq.common.event.EventCentre;

/**
 * The core that the application holds: the app context, the event centre, the database and the
 * analytics tracker.
 */
public class AppStudioCore {

	/**
	 * Intent actions of the screens that the splash hands on to.
	 */
	public static final String ACTION_WELCOME = "com.bririlin.appstudio.action.WELCOME";
	public static final String ACTION_MAIN = "com.bririlin.appstudio.action.MAIN";

	public static Context appContext;

	private final EventCentre mEventCentre = new EventCentre();
	private AppStudioDatabase mDatabase;
	private AppStudioGAHelper mGAHelper;
	private AppStudioGATracker mTracker;

	public static Context getAppContext() {
		return appContext;
	}

	public static AppStudioCore getInstance() {
		return AppStudioCoreApplication.sInstance.getAppStudioCoreInstance();
	}

	public static EventCentre getEventCentre() {
		return getInstance().mEventCentre;
	}

	public int getSplashImageResourceId(int orientation) {
		return orientation == Configuration.ORIENTATION_LANDSCAPE ? R.drawable.splash_landscape
				: R.drawable.splash_portrait;
	}

	public AppStudioGAHelper getAppStudioGAHelper() {
		if (mGAHelper == null) {
			mGAHelper = new AppStudioGAHelper();
		}
		return mGAHelper;
	}

	/**
	 * The app's one tracker, created on first use: it sends to Google Analytics when that is
	 * enabled, else it sends nothing.
	 */
	public AppStudioGATracker getTracker() {
		if (mTracker == null) {
			mTracker = AppStudioGATracker.isGAEnabled() ? new AppStudioGATrackerV3(appContext)
					: new AppStudioGATracker(appContext);
		}
		return mTracker;
	}

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/**
	 * Opened on first use, from any thread; the tracker reads it on its own thread.
	 */
	public synchronized SQLiteDatabase getReadableDatabase() {
		if (mDatabase == null) {
			mDatabase = new AppStudioDatabase(appContext,
					AppStudioCoreApplication.sInstance.getVariableConstants().getDatabaseName());
		}
		return mDatabase.getReadableDatabase();
	}

	public synchronized void onTerminate() {
		if (mDatabase != null) {
			mDatabase.close();
			mDatabase = null;
		}
	}
}
