package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'EC' field.
 * 
 */
public class EmergencyCallAllowedDecoder extends ValueMapDecoder implements
		IDecoder {

	/**
	 * Constructor for EC decoder, it registers all the values for EC field
	 * along with its corresponding meaning.
	 */
	public EmergencyCallAllowedDecoder() {
		// Only 0 and 1 are registered, matching the 1-bit type used for the emergency call field.
		register(0x00, "Emergency call allowed in the cell to all MSs");
		register(0x01,
				"Emergency call not allowed in the cell except for the MSs that belong "
						+ "to one of the classes between 11 to 15.");
	}
}
