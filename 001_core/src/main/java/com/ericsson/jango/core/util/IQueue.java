package com.ericsson.jango.core.util;

import java.util.concurrent.TimeUnit;

/**
 * The interface that defines the transfer operations of the queue.
 *
 *
 * @param <T> the type of elements in this list
 */
@SuppressWarnings("unused")
public interface IQueue<T> {

	/**
	 * This constant is used to designate an unlimited capacity of a queue.
	 */
	public static final int UNLIMITED_CAPACITY = 0;

	/**
	 * Removes all elements.
	 * <p>
	 * This operation removes all of the elements from this collection. The
	 * collection will be empty after this method returns.
	 * </p>
	 */
	public void clear();

	/**
	 * Returns true if this collection contains no elements.
	 *
	 * @return true if this collection contains no elements
	 */
	public boolean isEmpty();

	/**
	 * Adds the specified data to the queue if space is available.
	 * @param data Data.
	 * @return true If the data could be added, false if no space is available.
	 */
	public boolean offer(T data);

	/**
	 * Returns the head of the queue,
	 * or {@code null} if the queue is empty for the specified timeout.
	 * @param timeout The amount of time to wait for an element to be available. A 0 value indicates that the operation will return immediately.
	 * @param unit The {@linkplain TimeUnit} of timeout, e.g. {@code TimeUnit.SECONDS} or {@code TimeUnit.MILLISECONDS}.
	 * @return The head of this queue, or {@code null} if the specified waiting time elapses before an element is available
	 * @throws InterruptedException If the thread is interrupted while waiting.
	 */
	public T poll(final long timeout, final TimeUnit unit) throws InterruptedException;

	/**
	 * Adds the specified data to the queue, waiting if necessary for space to become available.
	 * @param data Data.
	 * @throws InterruptedException If the thread is interrupted while waiting.
	 */
	public void put(T data) throws InterruptedException;

	/**
	 * Returns the number of additional elements that can be added to this queue without blocking. <br>
	 * An element can be added to the queue as long as there is space available. The queue capacity is
	 * specified when the queue is constructed.
	 *
	 * @return The number of additional elements that can be added to this queue without blocking.
	 */
	public int remainingCapacity();

	/**
	 * Returns the number of elements in this collection. If this collection contains more than
	 * {@code Integer.MAX_VALUE} elements, returns {@code Integer.MAX_VALUE}.
	 *
	 * @return the number of elements in this collection
	 */
	public int size();

	/**
	 * Returns the head of the queue,
	 * waiting if necessary until an element becomes available.
	 * @return The head of this queue
	 * @throws InterruptedException If the thread is interrupted while waiting.
	 */
	public T take() throws InterruptedException;
}
