/*
 * Robolectric tests of the app's splash activity: each builds it through its full lifecycle setup,
 * checks which splash drawable its image was created from in portrait and landscape, then advances
 * the paused main looper by the splash time-out to see the hand-on to the main action.
 */
package com.bririlin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.core.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Reads back the resource id Robolectric recorded when the image's drawable was loaded, so the
	 * test compares R.drawable ids rather than pixels.
	 */
	private int shownSplashImage(SplashActivity splash) {
		ImageView image = splash.findViewById(R.id.splash_image);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void splashShowsImageAndProgressThenHandsOnToMainAfterTheDelay() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(R.drawable.splash_portrait, shownSplashImage(splash));
		assertEquals(View.VISIBLE, splash.findViewById(com.timesofmalta.Magazines.R.id.progressBar).getVisibility());
		// Starting the first activity takes AppStudioLifeCycle's count from zero to one, so its
		// first log line must be the foreground one.
		assertTrue(ShadowLog.getLogsForTag("AppStudioLifeCycle").get(0).msg.contains("foreground"));
		assertTrue(splash.isFirstTimeLaunch());

		// Half the time-out is too early for any hand-on; a further full time-out makes 1.5
		// time-outs in all, past the delay, so launchMain must have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashTimeOut() / 2));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashTimeOut()));
		// The main action, not the welcome one, is expected, and launchMain has since stored the
		// first-launch flag as false.
		assertEquals(AppStudioCore.ACTION_MAIN, shadowOf(splash).getNextStartedActivity().getAction());
		assertTrue(splash.isFinishing());
		assertFalse(splash.isFirstTimeLaunch());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsTheLandscapeSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(R.drawable.splash_landscape, shownSplashImage(splash));
	}
}
