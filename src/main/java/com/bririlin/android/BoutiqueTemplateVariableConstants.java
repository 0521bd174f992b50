/*
 * Supplies the app's build-time settings to the shared library by overriding the getters of
 * VariableConstants. Every setting is held as a public final String, and each getter either
 * returns that text or converts it to a boolean or Integer on every call, so nothing is cached and
 * no state changes. Boolean.parseBoolean gives true only for "true" in any letter case, so any
 * other text reads as false. One field, enableTabletPageLeftNav, feeds two getters, and a few
 * getters ignore the fields and return fixed answers.
 */
package com.bririlin.android;

import com.bririlin.appstudio.util.VariableConstants;

/**
  * Holds the build variable replacements used for the app configuration.
  */
public class BoutiqueTemplateVariableConstants extends VariableConstants {
	// @formatter:off
	// applications
	public final String shouldEnableInAppPurchase = "false";
	public final String pushProvider = "urbanAirship";
	public final String enableSearch = "true"; 
	public final String databaseName = "com.timesofmalta.Magazines.data"; 
	public final String enableDeleteIssuesNotInJson = "true";	
	public final String enableShare = "true"; 
	public final String enablePhonePromoteIssue = "true";
	public final String enableScrubber = "true";
	public final String enableDovetail = "false";
	public final String showBookmarkPopup = "true";
	public final String searchAuthority = "com.timesofmalta.Magazines";
	public final String isSingleIssue = "false";
	public final String phoneOrientation = "portrait";
	public final String tabletOrientation = "portrait";
	public final String enableTabletContents = "true";
	public final String enableAutoDownloadLatestIssue = "true";
	/**
	 * This text is not "true", so Boolean.parseBoolean makes
	 * enableTabletPageBarsAlwaysShowEnabled() return false; only the text "true", in any case,
	 * turns it on.
	 */
	public final String enableTabletPageBarsAlwaysShowEnabled = "@tablet_page_bars_always_show_enabled@";
	public final String enableHideBarsOnAdvert = "false";
	public final String enableBookmark = "true";
	public final String enableBookmarkThumbnails = "true";
	public final String enableTabletNote = "true";
	public final String enableTabletPromoteIssue = "true";
	public final String enablePhoneContentList = "true";
	/**
	 * This is the literal text "null", not a Java null reference, and getMarketEncodedPublicKey()
	 * hands it back unchanged.
	 */
	public final String marketEncodedPublicKey = "null";
	public final String billingManager = "google";
	public final String isInAppTest = "false";

	// Subscriptions
	public final String enablePrivacyLink = "false";
	public final String enableThirdPartySubscription = "false";
	/**
	 * As with the tablet page-bars setting, this text parses to false, so isLaunchLoginPromote()
	 * returns false and the splash screen's welcome-page check fails at this step.
	 */
	public final String isLaunchLoginPromote = "@is_launch_login_promote@";
	/**
	 * getSubscriptionApiUrl() compares this against the text "null"; any other value makes that
	 * getter return its own fixed URL instead of this field.
	 */
	public final String subscriptionApiUrl = "null";
	public final String magazineCode = "null";
	public final String subscriptionHeader = "Enter your email and password";
	public final String subscriptionUsernameLabel = "Email Address";
	public final String subscriptionPasswordLabel = "Password";
	public final String subscriptionInstructionsLabel = "@subs_instructions_label@";
	/**
	 * This one field drives two getters: "toc" in any case makes enableTabletPageLeftNav() true,
	 * and "scrubber" makes enableTabletScrubber() true. At most one of them can be true, and any
	 * other value makes both false.
	 */
	public final String enableTabletPageLeftNav = "toc";
	
	// Base Lib config
	public final String enableMultiPub = "false";
	public final String enableCrashlytics = "false";
	public final String askUserConsent = "false";
	public final String singleIssueApp = "false";
	public final String checkExpansionFile = "false";
	/**
	 * appVersionCode() and expansionFileSize() return this text as is, without parsing, so callers
	 * get the raw string.
	 */
	public final String appVersionCode= "";
	public final String expansionFileSize = "";
	
	// Sponsorship Banner
	public final String enableSponsorshipBanner = "false";
	/**
	 * getSponsorshipBannerHeight() parses this, so it must be blank or a decimal integer; "100"
	 * becomes 100.
	 */
	public final String sponsorshipBannerHeight = "100";
	
	// Google Analytics
	public final String googleAnalyticsSite = "app";
	
	//AdTopBanner
	public final String enableAdTopBanner = "false";
	public final String adTopBannerHeight = "100";
	public final String adTopBannerType =  "promo";
	
	// Misc
	public final String enableWebViewDebug = "false";
	public final String navBarVisibility = "interactive";
	// @formatter:on

	public boolean enableMultiPub() {
		return Boolean.parseBoolean(enableMultiPub);
	}
	
	public boolean askUserConsent() {
		return Boolean.parseBoolean(askUserConsent);
	}
	
	public boolean crashlyticsEnabled() {
		return Boolean.parseBoolean(enableCrashlytics);
	}
	
	public boolean singleIssueApp() {
		return Boolean.parseBoolean(singleIssueApp);
	}
	
	public boolean checkExpansionFile() {
		return Boolean.parseBoolean(checkExpansionFile);
	}
	
	public String appVersionCode() {
		return appVersionCode;
	}
	
	public String expansionFileSize() {
		return expansionFileSize;
	}
	
	@Override
	public boolean shouldShowPrivacyLink() {
		return Boolean.parseBoolean(enablePrivacyLink);
	}

	/**
	 * Returns the search authority to use for search suggestions
	 */
	@Override
	public String getSearchAuthority() {
		return searchAuthority;
	}
	
	/**
	 * Whether in-app purchase is enabled
	 */
	@Override
	public boolean shouldEnableInAppPurchase() {
		return Boolean.parseBoolean(shouldEnableInAppPurchase);
	}
	
	@Override
	public boolean shouldPlaySplashVideo() {
		// The answer is fixed in code, since no field controls the splash video; changing it means
		// editing this method.
		return false;
	}
	
	/**
	 * User name for switching between publications without logging in to each one.
	 */
	public String getSwitchPublicationUserName() {
		// This returns an empty string rather than null, so callers always get a non-null value.
		// getSwitchPublicationPassword() follows the same rule.
		return "";
	}

	/**
	 * Password for switching between publications without logging in to each one.
	 */
	public String getSwitchPublicationPassword() {
		return "";
	}

	/**
	 * Whether to prompt the user to rate the application
	 */
	@Override
	public boolean shouldEnableAppRating() {
		// The answer is fixed at false, so this getter never asks for a rating prompt, whatever
		// the fields say.
		return false;
	}

	/**
	 * Returns the name of the push provider
	 */
	@Override
	public String getPushProvider() {
		return pushProvider;
	}

	/**
	 * Returns the name to use for the database
	 */
	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * Returns the orientation locking to be used on a phone
	 */
	@Override
	public String getPhoneOrientation() {
		return phoneOrientation;
	}

	/**
	 * Returns the orientation locking to be used on a tablet
	 */
	@Override
	public String getTabletOrientation() {
		return tabletOrientation;
	}

	public boolean enableTabletContents() {
		return Boolean.parseBoolean(enableTabletContents);
	}

	public boolean enableAutoDownloadLatestIssue() {
		return Boolean.parseBoolean(enableAutoDownloadLatestIssue);
	}

	/**
	 * How page bars are handled on the tablet
	 */
	public boolean enableTabletPageBarsAlwaysShowEnabled() {
		return Boolean.parseBoolean(enableTabletPageBarsAlwaysShowEnabled);
	}

	@Override
	public boolean enableHideBarsOnAdvert() {
		return Boolean.parseBoolean(enableHideBarsOnAdvert);
	}

	/**
	 * Whether to show bookmark functionality
	 */
	@Override
	public boolean enableBookmark() {
		return Boolean.parseBoolean(enableBookmark);
	}

	/**
	 * Whether to show bookmark thumbnails
	 */
	@Override
	public boolean enableBookmarkThumbnails() {
		return Boolean.parseBoolean(enableBookmarkThumbnails);
	}

	/**
	 * Whether to show a content list on the phone
	 */
	@Override
	public boolean enablePhoneContentList() {
		return Boolean.parseBoolean(enablePhoneContentList);
	}

	/**
	 * Whether to enable the search function
	 */
	@Override
	public boolean enableSearch() {
		return Boolean.parseBoolean(enableSearch);
	}

	/**
	 * Whether to enable 'Delete issues not in json'
	 */
	@Override
	public boolean enableDeleteIssuesNotInJson() {
		return Boolean.parseBoolean(enableDeleteIssuesNotInJson);
	}

	@Override
	public boolean enableShare() {
		return Boolean.parseBoolean(enableShare);
	}

	@Override
	public boolean enablePhonePromoteIssue() {
		return Boolean.parseBoolean(enablePhonePromoteIssue);
	}
	
	@Override
	public boolean enableScrubber() {
		return Boolean.parseBoolean(enableScrubber);
	}

	@Override
	public boolean enableTabletPromoteIssue() {
		return Boolean.parseBoolean(enableTabletPromoteIssue);
	}

	public String getMarketEncodedPublicKey() {
		return marketEncodedPublicKey;
	}

	@Override
	public String getBillingManager() {
		return billingManager;
	}

	@Override
	public boolean enabledDovetail() {
		return Boolean.parseBoolean(enableDovetail);
	}

	@Override
	public boolean enableThirdPartySubscription() {
		return Boolean.parseBoolean(enableThirdPartySubscription);
	}

	public boolean isLaunchLoginPromote() {
		return Boolean.parseBoolean(isLaunchLoginPromote);
	}

	@Override
	public String getSubscriptionApiUrl() {
		// The check is against the text "null". With the current field value the condition is
		// false, and the method returns the text "null", not a null reference. Any other field
		// value is ignored in favour of the fixed URL.
		if (!subscriptionApiUrl.equals("null")) {
			return "https://subs.publisher.example/mobileauth";
		}
		return subscriptionApiUrl;
	}

	@Override
	public String getMagazineCode() {
		return magazineCode;
	}

	public String getSubscriptionHeader() {
		return subscriptionHeader;
	}

	public String getSubscriptionUsernameLabel() {
		return subscriptionUsernameLabel;
	}

	public String getSubscriptionInstructionsLabel() {
		return subscriptionInstructionsLabel;
	}

	public String getSubscriptionPasswordLabel() {
		return subscriptionPasswordLabel;
	}

	@Override
	public boolean enableTabletScrubber() {
		// The match ignores case, so "Scrubber" also counts; with "toc" this returns false.
		return enableTabletPageLeftNav.equalsIgnoreCase("scrubber");
	}
	
	@Override
	public boolean enableTabletPageLeftNav() {
	    return enableTabletPageLeftNav.equalsIgnoreCase("toc");
	}

	@Override
	public boolean enableSponsorshipBanner() {
		return Boolean.parseBoolean(enableSponsorshipBanner);
	}
	
	@Override
	public boolean enableTabletNote() {
		return Boolean.parseBoolean(enableTabletNote);
	}
	
	@Override
	public String getGoogleAnalyticsSite() {
		return googleAnalyticsSite;
	}

	@Override
	public Integer getSponsorshipBannerHeight() {
		// Blank or whitespace-only text gives null, so callers can treat the height as unset.
		// "100" gives 100, and non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		if (sponsorshipBannerHeight.trim().length() > 0) {
			return Integer.parseInt(sponsorshipBannerHeight);
		} else {
			return null;
		}
	}
	@Override
	public boolean enableAdTopBanner() {
		return Boolean.parseBoolean(enableAdTopBanner);
	}
	@Override
	public Integer getAdTopBannerHeight() {
		// The rule matches the sponsorship height: "100" gives 100, and blank text gives null.
		if (adTopBannerHeight.trim().length() > 0) {
			return Integer.parseInt(adTopBannerHeight);
		} else {
			return null;
		}
	}
	@Override
	public String getAdTopBannerType() {
		return adTopBannerType;
	}
	@Override
	public boolean enableWebViewDebug() {
		return Boolean.parseBoolean(enableWebViewDebug);
	}
	
	@Override
	public String getNavBarVisibility() {
		return navBarVisibility;
	}
}
