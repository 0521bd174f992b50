/*
 * Every boolean getter here returns false, and every String or Integer getter returns null except
 * getDatabaseName, which returns a fixed file name; an app's subclass changes behaviour only
 * through the getters it overrides, and the core reaches the active instance through the
 * application's getVariableConstants().
 */
package com.bririlin.appstudio.util;

/**
 * The base configuration of the core. An app overrides the getters that it sets; every other
 * getter keeps the plain default here.
 */
public class VariableConstants {

	// Base Lib config
	public boolean askUserConsent() {
		// The application copies this into Constants.ASK_USER_CONSENT at start, so overriding it
		// changes that flag only from the next launch.
		return false;
	}

	public boolean shouldShowPrivacyLink() {
		return false;
	}

	public String getSearchAuthority() {
		return null;
	}

	public boolean shouldEnableInAppPurchase() {
		return false;
	}

	public boolean shouldPlaySplashVideo() {
		return false;
	}

	public boolean shouldEnableAppRating() {
		return false;
	}

	/**
	 * BoutiqueTemplateApplication takes off the autopilot only when this equals "urbanAirship"; it
	 * calls equals on the literal, so this null default gives no take-off rather than a
	 * NullPointerException.
	 */
	public String getPushProvider() {
		return null;
	}

	/**
	 * AppStudioCore.getReadableDatabase opens the file under this name on first use; changing the
	 * name starts a new, empty database file.
	 */
	public String getDatabaseName() {
		return "appstudio.db";
	}

	public String getPhoneOrientation() {
		return null;
	}

	public String getTabletOrientation() {
		return null;
	}

	public boolean enableHideBarsOnAdvert() {
		return false;
	}

	public boolean enableBookmark() {
		return false;
	}

	public boolean enableBookmarkThumbnails() {
		return false;
	}

	public boolean enablePhoneContentList() {
		return false;
	}

	public boolean enableSearch() {
		return false;
	}

	public boolean enableDeleteIssuesNotInJson() {
		return false;
	}

	public boolean enableShare() {
		return false;
	}

	public boolean enablePhonePromoteIssue() {
		return false;
	}

	public boolean enableScrubber() {
		return false;
	}

	public boolean enableTabletPromoteIssue() {
		return false;
	}

	public String getBillingManager() {
		return null;
	}

	public boolean enabledDovetail() {
		return false;
	}

	public boolean enableThirdPartySubscription() {
		return false;
	}

	public String getSubscriptionApiUrl() {
		return null;
	}

	public String getMagazineCode() {
		return null;
	}

	public boolean enableTabletScrubber() {
		return false;
	}

	public boolean enableTabletPageLeftNav() {
		return false;
	}

	public boolean enableSponsorshipBanner() {
		return false;
	}

	public boolean enableTabletNote() {
		return false;
	}

	public String getGoogleAnalyticsSite() {
		return null;
	}

	/**
	 * Boxed so that null can mean no height set; unboxing this default to int throws
	 * NullPointerException.
	 */
	public Integer getSponsorshipBannerHeight() {
		return null;
	}

	public boolean enableAdTopBanner() {
		return false;
	}

	public Integer getAdTopBannerHeight() {
		return null;
	}

	public String getAdTopBannerType() {
		return null;
	}

	public boolean enableWebViewDebug() {
		return false;
	}

	public String getNavBarVisibility() {
		return null;
	}
}
