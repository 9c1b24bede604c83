package com.ericsson.jango.core.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Thread-safe FIFO queue with a fixed capacity: {@link #put(Object)} waits for space,
 * {@link #offer(Object)} returns false when the queue is full.
 *
 * @param <T> the type of elements in this queue
 */
public class LimitedQueue<T> implements IQueue<T> {

	private final BlockingQueue<T> queue;

	/**
	 * @param capacity the number of elements the queue holds at most.
	 */
	public LimitedQueue(int capacity) {
		// LinkedBlockingQueue throws IllegalArgumentException for a capacity below 1.
		queue = new LinkedBlockingQueue<>(capacity);
	}

	@Override
	public void clear() {
		queue.clear();
	}

	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	@Override
	public boolean offer(T data) {
		// Null data is rejected with a NullPointerException, here and in put.
		return queue.offer(data);
	}

	@Override
	public T poll(long timeout, TimeUnit unit) throws InterruptedException {
		// Returns null if nothing arrives before the timeout ends.
		return queue.poll(timeout, unit);
	}

	@Override
	public void put(T data) throws InterruptedException {
		queue.put(data);
	}

	@Override
	public int remainingCapacity() {
		return queue.remainingCapacity();
	}

	@Override
	public int size() {
		return queue.size();
	}

	@Override
	public T take() throws InterruptedException {
		// Waits for as long as it takes until an element is available.
		return queue.take();
	}
}
