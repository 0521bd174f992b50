package com.bririlin.appstudio.util.subscription;

import android.content.Context;

import com.bririlin.appstudio.AppStudioCore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SubscriptionManager {

	/**
	 * Where the sign-in keeps the signed-in subscriber's id, in "app_preferences".
	 */
	public static final String SUBSCRIBER_ID_PREFERENCE = "subscriber_id";

	/**
	 * The signed-in subscriber's id as a SHA-256 hex digest, or null when nobody is signed in.
	 */
	public static String getObfuscatedUserId() {
		String userId = AppStudioCore.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
				.getString(SUBSCRIBER_ID_PREFERENCE, null);
		if (userId == null) {
			return null;
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(userId.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
