/*
 * Turns 0 and 1 into text saying whether the mobile station needs notification of broadcast MBMS
 * services; no other value is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MBMSBroadcastDecoder extends ValueMapDecoder {
	public MBMSBroadcastDecoder()
	{
		register(0, "mobile station does not require notification of broadcast MBMS services");
		register(1, "mobile station requires notification of broadcast MBMS services");
	}
}
