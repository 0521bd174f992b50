/*
 * Stand-in for the Google Analytics SDK's logger (the SDK is not served from the registries
 * here): the stand-in tracker logs every hit whatever the level, so the level is not kept.
 */
package com.google.android.gms.analytics;

public class Logger {

    public static class LogLevel {
        public static final int VERBOSE = 0;
    }

    public void setLogLevel(int level) {
    }
}
