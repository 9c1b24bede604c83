package com.ericsson.jango.core.read;

/**
 * Provide a unique id for each reader in the application.
 */
public final class ReaderIdGenerator {

    private static long currentReaderId = 0L;

    private ReaderIdGenerator() {
        // Empty on purpose.
    }

	/**
	 * Create a unique reader id.
	 *
	 * @return A unique id.
	 */
	public static long createReaderId() {
	    // Lock on the class so the post-increment is atomic; ids start at 0 and rise by one per
	    // reader.
	    synchronized (ReaderIdGenerator.class) {
	        return currentReaderId++;
	    }
	}
}
