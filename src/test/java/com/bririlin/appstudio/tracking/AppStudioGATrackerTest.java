/*
 * Tests the core's analytics tracker against an analytics library whose trackers write each hit as
 * one log line under Tracker.LOG_TAG; the tests read those lines back and check parameters by
 * substring.
 */
package com.bririlin.appstudio.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.db.Issue;
import com.bririlin.appstudio.util.Constants;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStudioGATrackerTest {

	private AppStudioCore core;
	private AppStudioGATracker tracker;
	private SQLiteDatabase db;

	/**
	 * Each test gets a downloaded, multivariant subscription issue, issue12, whose last viewed
	 * page p3 is the News article art3; the log is cleared last so only hits sent by the test are
	 * counted.
	 */
	@Before
	public void setUp() {
		core = AppStudioCore.getInstance();
		tracker = core.getTracker();
		db = core.getReadableDatabase();
		db.execSQL("INSERT INTO issues (identifier, purchase_method, multivariant, downloaded, last_viewed_page_id)"
				+ " VALUES (?, ?, ?, ?, ?)", new Object[] { "issue12", "SUBSCRIPTION", 1, 1, "p3" });
		db.execSQL("INSERT INTO pages (id, article_id, section, content_type) VALUES (?, ?, ?, ?)",
				new Object[] { "p3", "art3", "News", "Article" });
		ShadowLog.clear();
	}

	/**
	 * Each hit line is a map's toString, so parameters read as name=value separated by commas.
	 */
	private List<String> hits() {
		List<String> hits = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Tracker.LOG_TAG)) {
			hits.add(item.msg);
		}
		return hits;
	}

	private void assertHit(String hit, String... params) {
		for (String param : params) {
			assertTrue(hit + " lacks " + param, hit.contains(param));
		}
	}

	@Test
	public void screenViewsCarryTheScreenNameAndUserId() {
		// getTracker builds the V3 tracker only when GA is enabled, so this also checks that the
		// configuration enables it.
		assertTrue(tracker instanceof AppStudioGATrackerV3);
		tracker.trackStorePage();
		tracker.trackTagsPage(true);
		tracker.trackTagsPage(false);
		AppStudioCore.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putString("subscriber_id", "reader@example.com").commit();
		tracker.trackSettingsPage();

		List<String> hits = hits();
		assertEquals(4, hits.size());
		assertHit(hits.get(0), "screenName=Store", "hitType=screenview", "dimension5=null");
		// The comma pins the value to exactly Tags, since the next entry follows after a comma and
		// a space.
		assertHit(hits.get(1), "screenName=Tags,");
		assertHit(hits.get(2), "screenName=NoTags");
		// After the id is stored, dimension5 holds its SHA-256 digest: 32 bytes, each written as
		// two hex digits, gives 64 characters.
		assertTrue(hits.get(3).matches(".*dimension5=[0-9a-f]{64}.*"));
	}

	@Test
	public void articlePageViewIsSentOnTheTrackerThreadWithItsDimensions() throws Exception {
		Issue issue = Issue.issueForIdentifier(db, "issue12", true);
		tracker.trackArticlesPage(issue, core.getAppStudioGAHelper().getPage("p3"), "7");
		// A no-op task queued behind the page view completes only after it, given the executor
		// runs tasks in order; waiting for it up to ten seconds waits for the hit.
		FutureTask<Void> queued = new FutureTask<Void>(() -> null);
		tracker.getExecutor().execute(queued);
		queued.get(10, TimeUnit.SECONDS);

		// The screen name joins issue id and article id with a slash; the stored SUBSCRIPTION,
		// read by PurchaseMethods.valueOf, is sent as its getName text, Subscription.
		assertHit(hits().get(0), "screenName=issue12/art3", "dimension1=Subscription", "dimension4=7",
				"dimension3=News", "dimension2=Article");
	}

	@Test
	public void eventsCarryTheirLabelsAndDimensions() {
		tracker.trackIssueOpenedEvent("issue12");
		// With no active network isConnected is false, so the launch event that follows is sent
		// with the action offline.
		shadowOf((ConnectivityManager) AppStudioCore.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		tracker.trackLaunchEvent();
		tracker.trackAddBookmarkEvent(Issue.issueForIdentifier(db, "issue12", true), 7);

		List<String> hits = hits();
		assertHit(hits.get(0), "category=Issue", "action=View", "label=issue12", "dimension1=Subscription",
				"dimension2=Multivariant");
		assertHit(hits.get(1), "category=Launch", "action=offline");
		// The bookmark label comes from last_viewed_page_id p3, whose page row gives article art3
		// and section News.
		assertHit(hits.get(2), "category=Bookmarks", "label=issue12/art3", "dimension3=News", "dimension4=7");
	}

	@Test
	public void eventsAreSentWithoutAccessMethodWhenTheIssueHasNone() {
		// Leaving purchase_method out stores NULL, so the issue's purchase method is null;
		// multivariant defaults to 0, hence Singlevariant.
		db.execSQL("INSERT INTO issues (identifier, downloaded, last_viewed_page_id) VALUES (?, ?, ?)",
				new Object[] { "issue14", 1, "p3" });
		Issue issue = Issue.issueForIdentifier(db, "issue14", true);
		tracker.trackIssueOpenedEvent("issue14");
		// An identifier with no row still sends its View event, labelled by the identifier alone.
		tracker.trackIssueOpenedEvent("missing");
		tracker.trackAddBookmarkEvent(issue, 7);
		tracker.trackDownloadCompleteEvent(issue);

		List<String> hits = hits();
		assertHit(hits.get(0), "action=View", "label=issue14", "dimension2=Singlevariant");
		assertHit(hits.get(1), "action=View", "label=missing");
		assertHit(hits.get(2), "action=AddBookmark", "label=issue14/art3", "dimension4=7");
		assertHit(hits.get(3), "action=IssueDownloadComplete", "label=issue14");
		// No hit may name dimension1 at all, not even as null.
		for (String hit : hits) {
			assertTrue(hit, !hit.contains("dimension1="));
		}
	}

	@Test
	public void onlyDownloadedIssuesCountWhenAsked() {
		// downloaded defaults to 0, so only the lookup that accepts undownloaded issues finds this
		// row.
		db.execSQL("INSERT INTO issues (identifier) VALUES (?)", new Object[] { "issue13" });
		assertNull(Issue.issueForIdentifier(db, "issue13", true));
		assertNotNull(Issue.issueForIdentifier(db, "issue13", false));
	}

	@Test
	public void hitsFollowAnalyticsConsentWhenItIsAsked() {
		Constants.ASK_USER_CONSENT = true;
		// With consent asked and no analytics consent stored, the tracker from setUp logs no hit.
		tracker.trackStorePage();
		assertTrue(hits().isEmpty());

		AppStudioCore.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("analytics_consent_preference", true).commit();
		// A new tracker is built after the preference is stored; the one from setUp was built
		// before it.
		new AppStudioGATrackerV3(AppStudioCore.getAppContext()).trackStorePage();
		assertEquals(1, hits().size());
	}
}
