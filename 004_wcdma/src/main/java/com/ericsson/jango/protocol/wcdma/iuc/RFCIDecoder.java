/*
 * Maps each 1-bit RFCI flag: 0 is allowed and 1 is barred.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RFCIDecoder extends ValueMapDecoder{
	public RFCIDecoder(){
		  register(0,"allowed");
		  register(1,"barred");
	   }
}
