package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'CBA' field.
 * 
 */
public class CellBarAccessDecoder extends ValueMapDecoder implements IDecoder {

	/**
	 * Constructor for CBA decoder, it registers all the values for CBA field
	 * along with its corresponding meaning.
	 */
	public CellBarAccessDecoder() {
		// Only 0 and 1 are registered, matching the 1-bit type used for cell bar access.
		register(0x00, "The cell is not barred, see 3GPP TS 23.022");
		register(0x01, "The cell is barred, see 3GPP TS 23.022");
	}
}
