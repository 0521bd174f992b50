package com.bririlin.android;

import com.bririlin.appstudio.AppStudioCoreApplication;
import com.bririlin.appstudio.util.VariableConstants;
import com.urbanairship.Autopilot;

/**
 * The app's Application: the core runs on this app's configuration.
 */
public class BoutiqueTemplateApplication extends AppStudioCoreApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		// The autopilot that takes off is the one the manifest names.
		if ("urbanAirship".equals(getVariableConstants().getPushProvider())) {
			Autopilot.automaticTakeOff(this);
		}
	}

	@Override
	public VariableConstants getVariableConstants() {
		return new BoutiqueTemplateVariableConstants();
	}
}
