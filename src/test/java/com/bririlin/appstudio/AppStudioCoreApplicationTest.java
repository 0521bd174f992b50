/*
 * Checks what the core application sets up when Robolectric starts it: the device class, the app
 * context, the image loader, the database under the configured name and the screen dimensions; a
 * second test uses the sw600dp qualifier to get a tablet.
 */
package com.bririlin.appstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppStudioCoreApplicationTest {

	/**
	 * sInstance is the application Robolectric created for the running test.
	 */
	private final AppStudioCoreApplication app = AppStudioCoreApplication.sInstance;

	@Test
	public void startSetsUpTheCoreOnTheAppConfiguration() {
		assertTrue(app.isSmartPhone);
		assertSame(app, AppStudioCore.getAppContext());
		assertTrue(ImageLoader.getInstance().isInited());

		// The core opens the database that the app's configuration names.
		AppStudioCore.getInstance().getReadableDatabase();
		// The file exists only once getReadableDatabase has opened it, which is why the call just
		// above comes first.
		assertTrue(app.getDatabasePath("com.timesofmalta.Magazines.data").exists());

		app.initialiseScreenDimensions();
		assertEquals(320, app.mWidth);
		assertEquals(470, app.mHeight);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletIsNotSmartPhone() {
		assertFalse(app.isSmartPhone);
	}
}
