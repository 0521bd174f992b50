/*
 * Stand-in for the Google Analytics SDK's tracker (the SDK is not served from the registries
 * here): unless the app is opted out, send writes each hit, with the tracker's settings and
 * screen name, as one line to the Android log under the tag "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    public static final String LOG_TAG = "GoogleAnalytics";

    private final GoogleAnalytics mAnalytics;
    private final Map<String, String> mSettings = new LinkedHashMap<String, String>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        set("trackingId", trackingId);
    }

    private synchronized void set(String name, String value) {
        if (value == null) {
            mSettings.remove(name);
        } else {
            mSettings.put(name, value);
        }
    }

    public void setAnonymizeIp(boolean anonymize) {
        set("anonymizeIp", String.valueOf(anonymize));
    }

    public void enableExceptionReporting(boolean enable) {
        set("exceptionReporting", String.valueOf(enable));
    }

    public void setSessionTimeout(long seconds) {
        set("sessionTimeout", String.valueOf(seconds));
    }

    public void enableAutoActivityTracking(boolean enable) {
        set("autoActivityTracking", String.valueOf(enable));
    }

    public void setScreenName(String screenName) {
        set("screenName", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        if (mAnalytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new LinkedHashMap<String, String>(mSettings);
        hit.putAll(params);
        Log.i(LOG_TAG, "hit " + hit);
    }
}
