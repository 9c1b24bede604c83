/*
 * Base reader that gives each instance an id from a shared counter when it is built. For
 * size-aware readers it stores the current position in the message context, and by default it
 * refuses trace writing with an IOException.
 */
package com.ericsson.jango.core.read;

import com.ericsson.jango.core.message.MessageContext;

import java.io.File;
import java.io.IOException;

/**
 * Base class for readers.
 */
public abstract class AbstractReader implements IReader {

	private final long readerId;

	protected AbstractReader() {
		this.readerId = ReaderIdGenerator.createReaderId();
	}

	@Override
	public long getReaderId() {
		return readerId;
	}

	@Override
	public void updatePosition(final MessageContext context) {
		// Readers that cannot report their size leave the context's position entry untouched.
		if (isSizeAware()) {
			final long position = getCurrentPosition();
			context.set(IFileReader.POSITION, Long.valueOf(position));
		}
	}

	@Override
	public File writeTrace(final long position, final String directory, final String filename) throws IOException {
		throw new IOException("Not implemented for reader: " + getName());
	}
}
