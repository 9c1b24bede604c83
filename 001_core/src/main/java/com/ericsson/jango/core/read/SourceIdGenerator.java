package com.ericsson.jango.core.read;

/**
 * Provide a unique id for each source in the application.
 */
public final class SourceIdGenerator {

    private static long currentSrcId = 0L;

    private SourceIdGenerator() {
        // Empty on purpose.
    }

	/**
	 * Create a unique source id.
	 *
	 * @return A unique id.
	 */
	public static long createSourceId() {
	    // Lock on the class so the post-increment is atomic; ids start at 0 and rise by one per
	    // source.
	    synchronized (SourceIdGenerator.class) {
	        return currentSrcId++;
	    }
	}
}
