/*
 * Stand-in for the push SDK's UAirship (the SDK is not served from the registries here): the
 * airship that Autopilot.automaticTakeOff makes ready.
 */
package com.urbanairship;

import android.content.Context;

import com.urbanairship.push.PushManager;

public class UAirship {

    static UAirship sShared;

    public final AirshipConfigOptions airshipConfigOptions;
    private final Context mContext;
    private final PushManager mPushManager = new PushManager();

    UAirship(Context context, AirshipConfigOptions airshipConfigOptions) {
        mContext = context.getApplicationContext();
        this.airshipConfigOptions = airshipConfigOptions;
    }

    public static UAirship shared() {
        return sShared;
    }

    public static Context getApplicationContext() {
        return sShared.mContext;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }
}
