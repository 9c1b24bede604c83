package com.ericsson.jango.reader.lte.read;

/**
 * Interface to some reader task thread
 */
public interface IReaderTask {

	/**
	 * Stops the read loop; whether it also closes the input depends on the implementation.
	 */
	public abstract void deactivate();

	public abstract void discardIncomingEvents(boolean discard);

	public abstract void close();

}
