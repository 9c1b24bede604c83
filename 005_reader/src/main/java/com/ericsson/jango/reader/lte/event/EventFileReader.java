/*
 * Identifies LTE event files for the shared base-class reading logic. It accepts a file by one
 * exact header word and names its events LTEEvent.
 */
package com.ericsson.jango.reader.lte.event;

import com.ericsson.jango.reader.lte.AbstractEventFileReader;

public class EventFileReader extends AbstractEventFileReader {

	
	public void setFilename(String filename) {
	}
	
	@Override
	public String getName () {
		return "EventFileReader";
	}
	
	@Override
	protected String getEventName () {
		return "LTEEvent";
	}

	@Override
	protected boolean matchesEventHeader (int header) {
		return header == 0x01940000;
	}
}
