package com.bririlin.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here (see the README): Robolectric creates the
 * Application that the manifest names and opens the launcher activity. Writes the screen to
 * target/splash.png, lets the splash delay pass and prints where the splash handed on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		View screen = splash.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream png = new FileOutputStream("target/splash.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Splash screen shown: target/splash.png");

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashTimeOut()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash handed on to: " + (next == null ? "nothing" : next.getAction())
				+ (splash.isFinishing() ? ", and finished" : ""));
	}
}
