/*
 * Labels PAP codes. Codes 1 to 3 are named, while 0 and 4 to 255 both give "Code unknown to
 * Decoder".
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This is a decoder class for PAP codes.
 *
 */

class PAPCodeDecoder extends ValueMapDecoder 
{	
	public PAPCodeDecoder()
	{

		register(0, "Code unknown to Decoder");
		register(1, "Authenticate-Request");
		register(2, "Authenticate-Ack");
		register(3, "Authenticate-Nak");
		registerInterval(4, 255, "Code unknown to Decoder");
	}
}
