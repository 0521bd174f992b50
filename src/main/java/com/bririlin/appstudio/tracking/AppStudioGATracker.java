/*
 * Base analytics tracker that turns app actions into page-view and event calls: store and settings
 * screens, reading, media, widgets, downloads, purchases and launch. Four shared fields hold the
 * context of each hit: access method, page type, section and page number. Most issue events fill
 * these from the issue and a page, call trackEvent, then clear them so the next hit starts without
 * them. Here trackPageView, trackEvent and setAppOptOutState do nothing; a subclass such as
 * AppStudioGATrackerV3 sends the hits and reads the fields while building them. Article page views
 * are worked out on a single low-priority background thread, and that thread writes the same
 * fields.
 */
package com.bririlin.appstudio.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.AppStudioCoreApplication;
import com.bririlin.appstudio.constants.PurchaseMethods;
import com.bririlin.appstudio.core.R;
import com.bririlin.appstudio.db.Issue;
import com.bririlin.appstudio.db.Page;
import com.bririlin.appstudio.util.AsyncTaskCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AppStudioGATracker {
		
	protected Context context;
	protected Executor executor;
	
	/**
	 * These dimension fields are read by subclasses when a hit is built. Null means the dimension
	 * is left off the hit.
	 */
	protected String mAccessMethod = null;
	protected String mPageType = null;
	protected String mPageSection = null;
	protected String mPageNumber = null;
	
	/**
	 * Static, so it is shared by every tracker instance. It stays null until isGAEnabled first
	 * runs.
	 */
	protected static Boolean mGAEnabled = null;
	
	/**
	 * Tracking threads run at minimum priority, so they give way to UI work.
	 */
	protected ThreadFactory minimalPriorityThreadFactory = new ThreadFactory(){
	    public Thread newThread(Runnable r) {
		Thread t = new Thread(r);
		t.setPriority(Thread.MIN_PRIORITY);
		return t;
	    }
	};
	
	/**
	 * Runs on the tracker's executor. It looks up the article, type and section of the page, sets
	 * the dimension fields, sends the issue page view and then clears the fields.
	 */
	private class GAContentsPageViewTrack extends AsyncTaskCompat<Void, Void, Void> {
		private Page currentPage;
		private String pageNumber;
		private Issue issue;
		
		public GAContentsPageViewTrack(Page page, Issue issue, String pageNumber){
			super();
			this.issue = issue;
			this.currentPage = page;
			this.pageNumber = pageNumber;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			AppStudioGAHelper helper = AppStudioCore.getInstance().getAppStudioGAHelper();
	   		// For example, issue identifier "ISSUE1" and article id "42" give the screen name
	   		// "ISSUE1/42".
	   		String articleScreenName = issue.getIdentifier() + "/" + helper.getArticleId(currentPage);
			PurchaseMethods purchaseMethod = issue.getPurchaseMethod();
			// The access method is assigned only when the issue has a purchase method.
			if(purchaseMethod != null){
				mAccessMethod = purchaseMethod.getName();
			}
			
			mPageType = helper.getContentType(currentPage);
			mPageSection = helper.getPageSection(currentPage);
			mPageNumber = pageNumber;
			
			trackIssuePageView(articleScreenName);
			clearDimensions();
			return null;
		}

	}	
	
	public AppStudioGATracker(Context context){
		this.context = context;
		// After the first computation this only stores the cached static value again.
		mGAEnabled = isGAEnabled();
	}

	public Executor getExecutor(){
		if(executor == null){
			// One thread means queued article page views run one after another, in the order they
			// were submitted.
			executor = Executors.newFixedThreadPool(1, minimalPriorityThreadFactory);
		}
		
		return executor;
	}
	
	/**
	 * Tracking is on only when the UA code resource is non-empty. It is read once per process
	 * through the application singleton.
	 */
	public static boolean isGAEnabled(){
		if (mGAEnabled == null){
			String UACode = AppStudioCoreApplication.sInstance.getResources().getString(R.string.UAcode);
			mGAEnabled = !TextUtils.isEmpty(UACode);
		}
		return mGAEnabled;
	}
	
	/**
	 * No-op hook; a subclass applies the opt-out to its analytics backend.
	 */
	public void setAppOptOutState(boolean isOptOut){
	}
	
	/**
	 * No-op hook; every named screen method below ends here, so nothing is sent unless a subclass
	 * overrides it.
	 */
	public void trackPageView(String screenName){
	}

	/**
	 * Here it just forwards the call; AppStudioGATrackerV3 overrides it to attach the issue
	 * dimensions as well.
	 */
	public void trackIssuePageView(String articleScreenName) {
		trackPageView(articleScreenName);
	}

	/**
	 * No-op hook, overridden to send the event.
	 */
	public void trackEvent(String category, String action, String label, int value){
	}
	
	public void clearDimensions(){
		mAccessMethod = null;
		mPageSection = null;
		mPageNumber = null;
		mPageType = null;
	}
		
	
	public void trackStorePage(){
		trackPageView("Store");
	}
	
	public void trackDownloadedPage(){
		trackPageView("Downloaded");
	}

	public void trackBookmarksPage(){
		trackPageView("Bookmarks");
	}
	
	public void trackNotesPage(){
		trackPageView("Notes");
	}
	
	public void trackPrivacyPage(){
		trackPageView("Privacy");
	}

	public void trackHelpPage(){
		trackPageView("Help");
	}

	public void trackSubscriptionLogin(){
		trackPageView("Login");
	}
	
	public void trackSettingsPage(){
		trackPageView("Settings");
	}
	
	public void trackTagsPage(boolean showAll){
		// showAll true reports "Tags" and false reports "NoTags".
		trackPageView(showAll ? "Tags" : "NoTags");
	}

	public void trackIssuePreviewPage(String issueName) {
		trackPageView("IssuePreview/" + issueName);
	}
	
	public void trackArticlesPage(Issue issue, Page page, String pageNumber) {
		// This returns before the hit is sent, because the work is queued on the background
		// executor.
		new GAContentsPageViewTrack(page, issue, pageNumber).executeOnExecutor(getExecutor());
	}
	
	public void trackLaunchEvent() {
		String network = AppStudioCore.getInstance().isConnected() ? "online" : "offline";
		// Clearing first stops a launch event from carrying page dimensions left by an earlier
		// hit.
		clearDimensions();
		trackEvent("Launch", network, null, 0);
	}

	/**
	 * Access method and variant type are attached to this one event only, then reset. An issue
	 * that is not found, or has no purchase method, leaves them off.
	 */
	public void trackIssueOpenedEvent(String identifier) {
		Issue issue = Issue.issueForIdentifier(AppStudioCore.getInstance().getReadableDatabase(), identifier, true);
		
		clearDimensions();
		if(issue != null){
			PurchaseMethods purchaseMethod = issue.getPurchaseMethod();
			mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
			mPageType = issue.isMultivariant() ? "Multivariant" : "Singlevariant";
		}
		// The label is the identifier that was passed in, even when no issue matches it.
		trackEvent("Issue", "View", identifier, 0);
		mAccessMethod = null;
		mPageType = null;
	}
	
	public void trackPlayAudioEvent(Issue currentIssue, String name, int pageNumber) {
		// setDimensions clears all four fields before filling them from the issue's last viewed
		// page.
		setDimensions(currentIssue, pageNumber);
		trackEvent("PlayAudio", name, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}

	public void trackPlayVideoEvent(Issue currentIssue, String streamingURL, String pageId, int pageNumber, int videosPlayedCount) {
		// This overload takes the section and type from the given page id, and the event value is
		// the count of videos played.
		setDimensions(currentIssue, pageNumber, pageId);
		trackEvent("PlayVideo", streamingURL, getStandardLabel(currentIssue), videosPlayedCount);
		clearDimensions();
	}

	public void trackSearchEvent(String searchOptions) {
		trackEvent("Search", "Search", searchOptions, 0);
	}

	public void trackAddBookmarkEvent(Issue currentIssue, int pageNumber) {
		clearDimensions();
		setDimensions(currentIssue, pageNumber);
		trackEvent("Bookmarks", "AddBookmark", getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackDeleteBookmarkEvent(Issue issue) {
		clearDimensions();
		// Only the access method is set here; the page fields stay null after clearDimensions.
		PurchaseMethods purchaseMethod = issue.getPurchaseMethod();
		mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
		trackEvent("Bookmarks", "DeleteBookmark", getStandardLabel(issue), 0);
		mAccessMethod = null;
	}
	
	public void trackAddNoteEvent(Issue currentIssue, int pageNumber) {
		clearDimensions();
		setDimensions(currentIssue, pageNumber);
		trackEvent("Notes", "AddNote", getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackDeleteNoteEvent(Issue issue) {
		clearDimensions();
		PurchaseMethods purchaseMethod = issue.getPurchaseMethod();
		mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
		trackEvent("Notes", "DeleteNote", getStandardLabel(issue), 0);
		mAccessMethod = null;
	}
	
	/**
	 * Looks up the page by the id passed in, not the issue's last viewed page. currentIssue must
	 * be non-null because its purchase method is read directly.
	 */
	public void setDimensions(Issue currentIssue, int pageNumber, String pageId) {
		clearDimensions();
		
		// Access Method
		PurchaseMethods purchaseMethod = currentIssue.getPurchaseMethod();
		mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
		
		//Page Section
   		AppStudioGAHelper helper = AppStudioCore.getInstance().getAppStudioGAHelper();
		Page page = helper.getPage(pageId);
		
		// If the id matches no page, section and type stay null and only the access method and
		// page number are sent.
		if(page != null){
			mPageSection = helper.getPageSection(page);
			mPageType = helper.getContentType(page);
		}
		
		// PageNumber
		mPageNumber = "" + pageNumber;
	}
	
	public void setDimensions(Issue currentIssue, int pageNumber) {
		clearDimensions();
		
		// Access Method
		PurchaseMethods purchaseMethod = currentIssue.getPurchaseMethod();
		mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
		
		//Page Section
   		AppStudioGAHelper helper = AppStudioCore.getInstance().getAppStudioGAHelper();
		// Same as the overload above, but the page is the issue's last viewed page.
		Page page = helper.getPage(currentIssue.getLastViewedPageId());
		
		if(page != null){
			mPageSection = helper.getPageSection(page);
			mPageType = helper.getContentType(page);
		}
		
		// PageNumber
		mPageNumber = "" + pageNumber;
	}
	
	public void trackEmailOnPageLinkEvent(Issue currentIssue, int pageNumber) {
		setDimensions(currentIssue, pageNumber);		
		trackEvent("EmailLink", "EmailLink", getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackZoomImageEvent(Issue currentIssue, String imageName, int pageNumber) {
		setDimensions(currentIssue, pageNumber);
		trackEvent("ZoomableImage", imageName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}

	public void trackGeoLocationEvent(Issue currentIssue, String geoLocation, int pageNumber) {
		setDimensions(currentIssue, pageNumber);
		trackEvent("GeoLocation", geoLocation, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackPopupWidgetEvent(Issue currentIssue, String popupName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("Popup", popupName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackHotSpotWidgetEvent(Issue currentIssue, String hotspotName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("Hotspot", hotspotName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackFlipWidgetEvent(Issue currentIssue, String flipName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("Flip", flipName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackReportingWidgetEvent(Issue currentIssue, String actionCategory, String actionName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent(actionCategory, actionName, getStandardLabel(currentIssue), 0); // Generic
		clearDimensions();
	}
	
	public void trackLocalLinkEvent(Issue currentIssue, String actionName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("LocalLink", actionName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackAddNoteEvent(Page page) {
	}
	
	public void trackScreenShotWidgetEvent(Issue currentIssue, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("Screenshot", "Screenshot", getStandardLabel(currentIssue), 0);
		clearDimensions();
	}

	public void trackExternalWebLinkEvent(Issue currentIssue, String actionName, int pageNumber){
		setDimensions(currentIssue, pageNumber);
		trackEvent("ExternalLink", actionName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackManualDownloadStartEvent(Issue issue) {
		// Each download event goes through trackIssueDownloadEvent, with the issue identifier as
		// the label.
		trackIssueDownloadEvent(issue, "IssueDownloadManualStart", issue.getIdentifier());
	}
	
	public void trackAutoDownloadStartEvent(Issue issue) {
		trackIssueDownloadEvent(issue, "IssueDownloadAutomaticStart", issue.getIdentifier());
	}
	
	public void trackDownloadCompleteEvent(Issue issue) {
		trackIssueDownloadEvent(issue, "IssueDownloadComplete", issue.getIdentifier());
	}
	
	public void trackDownloadFailedEvent(Issue issue, String message) {
		// A message "Timeout" for issue "ISSUE1" gives the label "Timeout/ISSUE1".
		trackIssueDownloadEvent(issue, "IssueDownloadFailed", message + "/" + issue.getIdentifier());
	}
	
	public void trackDownloadCancelledEvent(Issue issue) {
		trackIssueDownloadEvent(issue, "IssueDownloadCancelled", issue.getIdentifier());
	}
	
	/**
	 * Sets only the access method for this one event, then resets it.
	 */
	public void trackIssueDownloadEvent(Issue issue, String actionName, String label) {
		clearDimensions();
		PurchaseMethods purchaseMethod = issue.getPurchaseMethod();
		mAccessMethod = purchaseMethod == null ? null : purchaseMethod.getName();
		trackEvent("Download", actionName, label, 0);
		mAccessMethod = null;
	}
	
	public void trackShareEvent(Issue currentIssue, int shareType, int pageNumber) {
		setDimensions(currentIssue, pageNumber);
		// Any share type other than 7 is reported as "Email".
		String actionName = "Email";
		// 7 is the social media share request code
		if(shareType == 7)
			actionName = "Social Media";
		
		trackEvent("Share" , actionName, getStandardLabel(currentIssue), 0);
		clearDimensions();
	}
	
	public void trackProductPurchaseCompletedEvent(String identifier) {
		// Purchase events do not touch the dimension fields, so they carry whatever fields are
		// currently set.
		trackEvent("Purchase"  , "PurchaseSingleIssue", identifier, 0);
	}
	
	public void trackProductPurchaseFailedEvent(String identifier) {
		trackEvent("Purchase"  , "SingleIssuePurchaseFailed", identifier, 0);
	}

	public void trackProductPurchaseCancelledEvent(String identifier) {
		trackEvent("Purchase"  , "SingleIssuePurchaseCancelled", identifier, 0);
	}

	public void trackSubscriptionPurchaseCompletedEvent(String identifier) {
		trackEvent("Purchase"  , "PurchaseSubscription", identifier, 0);
	}
	
	public void trackSubscriptionPurchaseFailedEvent(String identifier) {
		trackEvent("Purchase"  , "SubscriptionPurchaseFailed", identifier, 0);
	}

	public void trackSubscriptionPurchaseCancelledEvent(String identifier) {
		trackEvent("Purchase"  , "SubscriptionPurchaseCancelled", identifier, 0);
	}
	
	public void trackRestoreTransactionsEvent(boolean success){
		trackEvent("RestorePurchases" , success ? "Succeeded" : "Failed", null, 0);
	}
	
	public void trackThirdPartyLoginEvent(){
		trackEvent("ThirdPartySubscription", "Login", null, 0);
	}
	
	public void trackFontSizeChangeEvent(int size){
		// The font size is sent as label text, for example size 14 gives "14", with value 0.
		trackEvent("Font", "Change", "" + size, 0);
	}
	
	/**
	 * A null issue gives a null label. Otherwise the label is the issue identifier, a slash, then
	 * the article id of the last viewed page.
	 */
	public String getStandardLabel(Issue currentIssue) {
		if(currentIssue != null){
	   		AppStudioGAHelper helper = AppStudioCore.getInstance().getAppStudioGAHelper();
	   		Page page = helper.getPage(currentIssue.getLastViewedPageId());
			return currentIssue.getIdentifier() + "/" + helper.getArticleId(page);
		} else {
			return null;
		}
	}

}
