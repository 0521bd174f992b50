/*
 * Checks how the Urban Airship user-notification switch follows the core's consent setting: with
 * no consent asked, push is on after the app starts; with consent asked, each take-off reads the
 * stored notifications consent preference, and USER_CONSENT events dispatched through the core's
 * EventCentre switch push afterwards.
 */
package com.bririlin.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.util.Constants;
import com.bririlin.mobileiq.common.event.Event;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrbanAirshipPilotTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private boolean pushEnabled() {
		return UAirship.shared().getPushManager().getUserNotificationsEnabled();
	}

	/**
	 * Builds the event type and boolean property the consent listener reads; dispatchEvent calls
	 * listeners on this thread, so push state is settled when it returns.
	 */
	private void sendConsent(boolean consent) {
		Event event = new Event("USER_CONSENT");
		event.setProperty("USER_CONSENT_STATE", consent);
		AppStudioCore.getEventCentre().dispatchEvent(event);
	}

	@Test
	public void pushIsEnabledAtStartWhenNoConsentIsAsked() {
		// The default configuration asks no consent, so the application's own start has already
		// enabled push.
		assertFalse(Constants.ASK_USER_CONSENT);
		assertTrue(pushEnabled());
	}

	@Test
	public void withConsentAskedPushFollowsStoredConsentThenConsentEvents() {
		// The take-off is repeated after setting the flag so the autopilot sees consent asked with
		// no stored consent, which must leave push off.
		Constants.ASK_USER_CONSENT = true;
		Autopilot.automaticTakeOff(app);
		assertFalse(pushEnabled());

		// commit writes synchronously, so the next take-off already reads the true preference.
		app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("notifications_consent_preference", true).commit();
		Autopilot.automaticTakeOff(app);
		assertTrue(pushEnabled());

		sendConsent(false);
		assertFalse(pushEnabled());
		sendConsent(true);
		assertTrue(pushEnabled());
	}
}
