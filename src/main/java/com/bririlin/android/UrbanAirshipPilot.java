/*
 * Sets up push notifications when the push library starts and keeps them in step with the user's
 * consent choice. The constructor registers a listener for "USER_CONSENT" events on the shared
 * event centre, and each such event switches user notifications on or off from its
 * USER_CONSENT_STATE flag. When the library is ready, the starting state comes from the saved
 * preferences.
 */
package com.bririlin.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.util.Constants;
import com.bririlin.mobileiq.common.event.Event;
import com.bririlin.mobileiq.common.event.EventListener;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

public class UrbanAirshipPilot extends Autopilot {

    private EventListener mUserConsentListener = new EventListener() {

        @Override
        public void handleEvent(Event event) {
            UAirship.shared().getPushManager().setUserNotificationsEnabled(event.getBooleanProperty("USER_CONSENT_STATE"));
        }
    };

    public UrbanAirshipPilot() {
        AppStudioCore.getEventCentre().registerEventListener(mUserConsentListener, "USER_CONSENT");
    }

    @Override
    public void onAirshipReady(UAirship airship) {
        SharedPreferences appPreferences = UAirship.getApplicationContext().getSharedPreferences("app_preferences",
                Context.MODE_PRIVATE);
        // If consent is not required, push is turned on; otherwise it follows the saved consent
        // choice and stays off when none has been stored.
        boolean shouldEnablePush = !Constants.ASK_USER_CONSENT || appPreferences.getBoolean("notifications_consent_preference",
                false);
        airship.getPushManager().setUserNotificationsEnabled(shouldEnablePush);
    }

    @Nullable
    @Override
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        return super.createAirshipConfigOptions(context);
    }
}
