/*
 * Stand-in for the Google Analytics SDK's logger (the SDK is not served from the registries
 * here): it keeps the level asked for; the stand-in tracker logs every hit whatever the level.
 */
package com.google.android.gms.analytics;

public class Logger {

    public static class LogLevel {
        public static final int VERBOSE = 0;
        public static final int WARNING = 2;
    }

    private int mLogLevel = LogLevel.WARNING;

    public void setLogLevel(int level) {
        mLogLevel = level;
    }
}
