package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'MR' field.
 * 
 */
public class MaxRetransDecoder extends ValueMapDecoder implements IDecoder {
	/**
	 * Constructor for MR decoder, it registers all the values for MR field
	 * along with its corresponding meaning.
	 */
	public MaxRetransDecoder() {
		// Four values cover every pattern of the 2-bit max retrans field; the retransmission
		// counts are not linear in the raw value.
		register(0x00, "Maximum 1 retransmission");
		register(0x01, "Maximum 2 retransmissions");
		register(0x02, "Maximum 4 retransmissions");
		register(0x03, "Maximum 7 retransmissions");
	}
}
