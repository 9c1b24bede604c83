package com.ericsson.jango.protocol.lte.rim.message.sipsi.neighbourcelldescription;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'BA' field.
 * 
 */
public class BaDecoder extends ValueMapDecoder implements IDecoder {
	/**
	 * Constructor for BA decoder, it registers all the values for BA field
	 * along with its corresponding meaning.
	 */
	public BaDecoder() {
		// Only values 0 and 1 are registered, matching the 1-bit BA field this decoder is attached
		// to.
		register(0x00, "The information element carries the complete BA");
		register(0x01, "The information element carries only a part of the BA");
	}
}
