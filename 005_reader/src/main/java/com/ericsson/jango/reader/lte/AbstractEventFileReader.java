package com.ericsson.jango.reader.lte;

import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.SourceIdGenerator;
import com.ericsson.jango.reader.common.IInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for readers of binary event files; a stream is accepted only if its first bytes match a
 * header known to the subclass, and each accepted stream gets a fresh source id.
 */
public abstract class AbstractEventFileReader extends AbstractEventReader implements IFileReader {
	
	private static final Logger LOG = LoggerFactory.getLogger(AbstractEventFileReader.class);
	
	private long srcId;

	@Override
	public void setInputStream(InputStream inputStream) throws IOException {
		super.setInputStream(inputStream);
		// A null stream or one matching neither header layout is rejected with an IOException, so
		// a reader is never left holding an unsupported stream.
		if (inputStream == null || (!isEventHeader() && !isWCDMAEventHeader())) {
			throw new IOException(getClass().getSimpleName() + ": File format not supported");
		}
	}
	
	/*
	 * Checks if the specific file is supported.
	 * inputStream is passed and the leading bytes of the file have to match
	 * the events to be read.
	 * If the file is not supported the method returns false.
	 */
	public boolean isFileSupported(InputStream inputStream){
		try {
			// This replaces the current stream of the reader, so calling it on a reader that is
			// already reading changes what it reads next.
			super.setInputStream(inputStream);
			return isEventHeader() || isWCDMAEventHeader();
		} catch (IOException ioe) {
			LOG.warn("Detected not supported file", ioe);
			return false;
		}
	}	

	/**
	 * Each new stream, also the random-access one, gets its own source id.
	 */
	@Override
	public void setIInputStream(IInputStream stream) throws IOException {
		super.setIInputStream(stream);
		srcId = SourceIdGenerator.createSourceId();
	}

	@Override
	protected long getSrcId() {
		return srcId;
	}
	
	/**
	 * Moves the underlying stream and sets the record position kept by the base class to it.
	 */
	public void gotoPosition(long position) throws IOException {
		getIInputStream().gotoPosition(position);
		filePosition = position;
	}

	public void setSize(long size) {
		getIInputStream().setSize(size);
	}

	@Override
	protected InetAddress getSrcAddress() {
		return null;
	}

	@Override
	protected int getDstPort() {
		return 0;
	}
	
	protected abstract boolean matchesEventHeader(int eventHeader);
	
	/*
	 * Method reads the first 4 bytes of the file.
	 * We have event headers which we send to the
	 * method.
	 */
	protected boolean isEventHeader() throws IOException{
		//Check for 4 bytes which match the event header
		getIInputStream().mark(4);
		// Peeks at the first four bytes; the reset returns the stream to the start so the record
		// loop later reads the same bytes again.
		int eventHeader = getIInputStream().readInt();
		getIInputStream().reset();
		return matchesEventHeader(eventHeader);
	}
	
	/*
	 * Method to check if it is a WCDMA file.
	 * Reads two shorts from the start of the file, combines the first
	 * short with the high byte of the second one and checks the result
	 * against the supported event headers.
	*/
	protected boolean isWCDMAEventHeader() throws IOException{
		getIInputStream().mark(4);
		short eventHeader1 = getIInputStream().readShort();
		short eventHeader2 = getIInputStream().readShort();
		// Builds a 24-bit value from the first three bytes, for example 0x0102 and 0x03FF give
		// 0x010203, with each short taken as unsigned so byte values of 0x80 and above are kept
		// as they are.
		int eventHeader = ((eventHeader1 & 0xFFFF) << 8) + ((eventHeader2 & 0xFFFF) >> 8);
		getIInputStream().reset();
		return matchesEventHeader(eventHeader);
	}

}
