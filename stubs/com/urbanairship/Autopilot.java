/*
 * Stand-in for the push SDK's Autopilot (the SDK is not served from the registries here). It does
 * the SDK's start on this machine: no push service, no network.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class Autopilot {

    /**
     * Creates the autopilot that the manifest's com.urbanairship.autopilot meta-data names, takes
     * off with its config options and calls its onAirshipReady.
     */
    public static void automaticTakeOff(Application application) {
        try {
            String pilotClass = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.urbanairship.autopilot");
            Autopilot pilot = (Autopilot) Class.forName(pilotClass).getDeclaredConstructor().newInstance();
            UAirship.sShared = new UAirship(application, pilot.createAirshipConfigOptions(application));
            pilot.onAirshipReady(UAirship.sShared);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Autopilot take-off failed", e);
        }
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return new AirshipConfigOptions();
    }

    public abstract void onAirshipReady(UAirship airship);
}
