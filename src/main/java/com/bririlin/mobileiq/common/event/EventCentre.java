/*
 * Keeps, per event type, a list of listeners in registration order and calls each in turn for an
 * event of that type; an event whose type has no registrations is dropped without error.
 */
package com.bririlin.mobileiq.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each event to the listeners registered for its type, on the caller's thread.
 */
public class EventCentre {

	private final Map<String, List<EventListener>> mListeners = new HashMap<String, List<EventListener>>();

	public void registerEventListener(EventListener listener, String type) {
		List<EventListener> listeners = mListeners.get(type);
		if (listeners == null) {
			listeners = new ArrayList<EventListener>();
			mListeners.put(type, listeners);
		}
		// No duplicate check: a listener registered twice for one type receives each event of that
		// type twice.
		listeners.add(listener);
	}

	public void dispatchEvent(Event event) {
		List<EventListener> listeners = mListeners.get(event.getType());
		if (listeners != null) {
			// A listener must not register for the event's own type from inside handleEvent, as
			// adding to this list during the loop makes the iterator throw
			// ConcurrentModificationException.
			for (EventListener listener : listeners) {
				listener.handleEvent(event);
			}
		}
	}
}
