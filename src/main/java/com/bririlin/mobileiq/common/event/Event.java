package com.bririlin.mobileiq.common.event;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of a named type, with named properties.
 */
public class Event {

	private final String mType;
	private final Map<String, Object> mProperties = new HashMap<String, Object>();

	public Event(String type) {
		mType = type;
	}

	public String getType() {
		return mType;
	}

	public void setProperty(String name, Object value) {
		mProperties.put(name, value);
	}

	/**
	 * False when the property is not set.
	 */
	public boolean getBooleanProperty(String name) {
		return Boolean.TRUE.equals(mProperties.get(name));
	}
}
