/*
 * Stand-in for the push SDK's config options (the SDK is not served from the registries here):
 * the stand-in push service needs no settings.
 */
package com.urbanairship;

public class AirshipConfigOptions {
}
