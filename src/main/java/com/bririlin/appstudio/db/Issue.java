package com.bririlin.appstudio.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bririlin.appstudio.constants.PurchaseMethods;

/**
 * An issue as stored in the issues table.
 */
public class Issue {

	private String identifier;
	private PurchaseMethods purchaseMethod;
	private boolean multivariant;
	private String lastViewedPageId;

	/**
	 * The issue with this identifier, or null when there is none. With downloadedOnly, an issue
	 * whose content is not downloaded counts as none.
	 */
	public static Issue issueForIdentifier(SQLiteDatabase db, String identifier, boolean downloadedOnly) {
		String selection = downloadedOnly ? "identifier = ? AND downloaded = 1" : "identifier = ?";
		Cursor cursor = db.query("issues", new String[] { "purchase_method", "multivariant", "last_viewed_page_id" },
				selection, new String[] { identifier }, null, null, null);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			Issue issue = new Issue();
			issue.identifier = identifier;
			issue.purchaseMethod = cursor.isNull(0) ? null : PurchaseMethods.valueOf(cursor.getString(0));
			issue.multivariant = cursor.getInt(1) != 0;
			issue.lastViewedPageId = cursor.getString(2);
			return issue;
		} finally {
			cursor.close();
		}
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * How the reader has this issue, or null when the issue has none.
	 */
	public PurchaseMethods getPurchaseMethod() {
		return purchaseMethod;
	}

	public boolean isMultivariant() {
		return multivariant;
	}

	public String getLastViewedPageId() {
		return lastViewedPageId;
	}
}
