/*
 * Reader for a second event-file format using the shared base-class logic. Events keep the name
 * LTEEvent, but a file is accepted by any of three header words.
 */
package com.ericsson.jango.reader.lte.event;

import com.ericsson.jango.reader.lte.AbstractEventFileReader;

public class EventFileReaderV2 extends AbstractEventFileReader {
	private static final int FILE_HEADER_RECORD								= 0x01a10000;
	private static final int LOCAL_EVENT_FILE_HEADER_RECORD					= 0x01a1000a;
	private static final int TCP_STREAM_INDICATOR_RECORD					= 0x01a90001;
	
	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventFileReader#getName()
	 */
	@Override
	public String getName () {
		return "EventFileReaderV2";
	}

	@Override
	protected String getEventName () {
		return "LTEEvent";
	}

	@Override
	protected boolean matchesEventHeader (int header) {
		// Each constant is compared in full, so no byte of the header is ignored. Any other value
		// is rejected, including 0x01940000, which EventFileReader accepts.
		return header == FILE_HEADER_RECORD || header == LOCAL_EVENT_FILE_HEADER_RECORD 
				|| header == TCP_STREAM_INDICATOR_RECORD;
	}

	@Override
	public void setFilename (String filename) {
	}
}
