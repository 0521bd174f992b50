package com.bririlin.appstudio.tracking;

import android.database.Cursor;

import com.bririlin.appstudio.AppStudioCore;
import com.bririlin.appstudio.db.Page;

/**
 * Reads the page data that the tracker sends.
 */
public class AppStudioGAHelper {

	/**
	 * The page with this id, or null when no page has it (or the id is null).
	 */
	public Page getPage(String pageId) {
		if (pageId == null) {
			return null;
		}
		Cursor cursor = AppStudioCore.getInstance().getReadableDatabase().query("pages",
				new String[] { "article_id", "section", "content_type" }, "id = ?", new String[] { pageId }, null, null,
				null);
		try {
			return cursor.moveToFirst() ? new Page(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Null for a null page.
	 */
	public String getArticleId(Page page) {
		return page == null ? null : page.articleId;
	}

	public String getContentType(Page page) {
		return page.contentType;
	}

	public String getPageSection(Page page) {
		return page.section;
	}
}
