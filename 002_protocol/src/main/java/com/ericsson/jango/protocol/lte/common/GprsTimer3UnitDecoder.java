/*
 * Names all eight 3-bit timer unit codes. Codes 1 and 6 both read as one hour through a shared
 * constant, and code 7 marks the timer as deactivated.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class GprsTimer3UnitDecoder extends ValueMapDecoder {

	private static final String ONE_HOUR = "1 hour";

	public GprsTimer3UnitDecoder() {
		register(0, "10 minutes");
		register(1, ONE_HOUR);
		register(2, "10 hours");
		register(3, "2 seconds");
		register(4, "30 seconds");
		register(5, "1 minute");
		register(6, ONE_HOUR);
		register(7, "timer deactivated");
	}

}
