/*
 * Stand-in for the push SDK's push manager (the SDK is not served from the registries here): it
 * keeps whether the user's notifications are enabled.
 */
package com.urbanairship.push;

public class PushManager {

    private boolean mUserNotificationsEnabled;

    public void setUserNotificationsEnabled(boolean enabled) {
        mUserNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return mUserNotificationsEnabled;
    }
}
