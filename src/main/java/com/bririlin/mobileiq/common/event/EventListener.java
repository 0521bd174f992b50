/*
 * Callback that EventCentre.dispatchEvent calls for each event of a registered type.
 */
package com.bririlin.mobileiq.common.event;

public interface EventListener {

	void handleEvent(Event event);
}
