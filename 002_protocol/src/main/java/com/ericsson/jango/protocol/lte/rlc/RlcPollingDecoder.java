package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decodes the RLC polling flag. </br>
 * 
 * <pre>
 * Polling = 0/1
 * 
 * 0                      Status report not requested			
 * 1                      Status report is requested
 * </pre>
 * 
 */
public class RlcPollingDecoder extends ValueMapDecoder {

	/** Creates a new instance of the RlcPollingDecoder class. */
	public RlcPollingDecoder() {
		// The polling bit has only two states, so the map holds exactly the values 0 and 1.
		register(0, "Status report not requested");
		register(1, "Status report is requested");
	}

}
