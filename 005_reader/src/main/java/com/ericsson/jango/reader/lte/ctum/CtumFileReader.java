/*
 * Identifies CTUM event files for the shared event-file logic of its base class. It supplies the
 * reader name, the event name CTUM and the test of whether an int header word belongs to this
 * format.
 */
package com.ericsson.jango.reader.lte.ctum;

import com.ericsson.jango.reader.lte.AbstractEventFileReader;

public class CtumFileReader extends AbstractEventFileReader {
	private static final int HEADER_RECORD									= 0x000c0002;
	private static final int EVENT_RECORD									= 0x00002801;
	
	@Override
	public String getName () {
		return "CtumFileReader";
	}
	
	public void setFilename(String filename) {
	}
	
	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventFileReader#getEventName()
	 */
	@Override
	protected String getEventName () {
		return "CTUM";
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.reader.lte.AbstractEventFileReader#matchesEventHeader(int)
	 */
	@Override
	protected boolean matchesEventHeader (int header) {
		// The header record must match exactly, but the event test shifts off the lowest byte
		// first. For example, 0x00280112 >> 8 gives 0x002801 and matches, whatever its last byte
		// holds.
		return header == HEADER_RECORD || header >> 8 == EVENT_RECORD;
	}
}
