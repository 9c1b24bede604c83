package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'CR' field.
 * 
 */
public class CallReestablishmentAllowedDecoder extends ValueMapDecoder implements IDecoder {
	
	/**
	 * Constructor for CR decoder, it registers all the values for CR field
	 * along with its corresponding meaning.
	 */
	public CallReestablishmentAllowedDecoder() {
		// Only 0 and 1 are registered, matching the 1-bit type this decoder is attached to.
		register(0x00, "Call Reestablishment allowed in the cell");
		register(0x01, "Call Reestablishment not allowed in the cell");
	}
}
