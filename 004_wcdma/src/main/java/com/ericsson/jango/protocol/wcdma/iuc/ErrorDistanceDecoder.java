/*
 * Maps the 2-bit error distance to text. All four values, 0 to 3, are registered, so every 2-bit
 * input has a name.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ErrorDistanceDecoder extends ValueMapDecoder {
	public ErrorDistanceDecoder(){
		  register(0,"Reporting local error");
		  register(1,"First forwarding of error event report");
		  register(2,"Second forwarding of error event report");
		  register(3,"Reserved for future use.");
	   }
}
