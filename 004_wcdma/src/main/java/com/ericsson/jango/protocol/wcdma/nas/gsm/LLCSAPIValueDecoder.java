package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This is a decoder class for LLC SAPI.
 *
 *
 */

class LLCSAPIValueDecoder extends ValueMapDecoder 
{	
	/**
	 * Maps the 4-bit SAPI value to a label; only 0, 3, 5, 9 and 11 are registered, so any other
	 * value falls to the base decoder's handling of unregistered codes.
	 */
	public LLCSAPIValueDecoder()
	{

		register(0, "LLC SAPI not assigned");
		register(3, "SAPI 3");
		register(5, "SAPI 5");
		register(9, "SAPI 9");
		register(11, "SAPI 11");
	}
}
