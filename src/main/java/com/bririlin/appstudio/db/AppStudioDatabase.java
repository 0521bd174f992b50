/*
 * Creates the issues and pages tables that Issue.issueForIdentifier and AppStudioGAHelper.getPage
 * query; AppStudioCore opens it lazily under the configuration's database name.
 */
package com.bririlin.appstudio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the issues and their pages.
 */
public class AppStudioDatabase extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper runs onCreate only for a database file not yet on the device, so a change
	 * to either table needs a new version handled in onUpgrade.
	 */
	private static final int VERSION = 1;

	public AppStudioDatabase(Context context, String name) {
		super(context, name, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// purchase_method holds a PurchaseMethods constant's name, or null.
		db.execSQL("CREATE TABLE issues (identifier TEXT PRIMARY KEY, purchase_method TEXT,"
				+ " multivariant INTEGER NOT NULL DEFAULT 0, downloaded INTEGER NOT NULL DEFAULT 0,"
				+ " last_viewed_page_id TEXT)");
		// id matches issues.last_viewed_page_id; downloaded and multivariant are stored as 0 or 1.
		db.execSQL("CREATE TABLE pages (id TEXT PRIMARY KEY, article_id TEXT, section TEXT, content_type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
