package com.bririlin.appstudio.db;

/**
 * A page as stored in the pages table.
 */
public class Page {

	public final String articleId;
	public final String section;
	public final String contentType;

	public Page(String articleId, String section, String contentType) {
		this.articleId = articleId;
		this.section = section;
		this.contentType = contentType;
	}
}
