/*
 * Names the 3-bit timer unit codes. Code 1 and the interval registered from 3 to 6 read as one
 * minute, and code 7 means deactivated.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class GprsTimerUnitDecoder extends ValueMapDecoder {

	private static final String ONE_MINUTE = "1 minute";

	public GprsTimerUnitDecoder() {
		register(0, "2 seconds");
		register(1, ONE_MINUTE);
		register(2, "decihours");
		registerInterval(3, 6, ONE_MINUTE);
		register(7, "timer deactivated");
	}

}
