package com.bririlin.appstudio.util;

public class Constants {

	/**
	 * Whether the core offers its standard subscription.
	 */
	public static boolean ENABLE_STANDARD_SUBSCRIPTION = true;

	/**
	 * Whether push and analytics wait for the user's consent. Set from the configuration's
	 * askUserConsent() when the application starts.
	 */
	public static boolean ASK_USER_CONSENT = false;
}
