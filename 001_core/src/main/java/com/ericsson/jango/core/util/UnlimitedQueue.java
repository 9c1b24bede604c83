package com.ericsson.jango.core.util;

/**
 * Thread-safe FIFO queue without a capacity limit: {@link #put(Object)} never waits.
 *
 * @param <T> the type of elements in this queue
 */
public class UnlimitedQueue<T> extends LimitedQueue<T> {

	public UnlimitedQueue() {
		// Bounded in name only: offer fails only once Integer.MAX_VALUE elements are held.
		super(Integer.MAX_VALUE);
	}
}
