/*
 * Turns 0 and 1 into text saying whether the mobile station needs notification of multicast MBMS
 * services; no other value is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MBMSMulicastDecoder extends ValueMapDecoder {
	public MBMSMulicastDecoder()
	{
		register(0, "mobile station does not require notification of multicast MBMS services");
		register(1, "mobile station requires notification of multicast MBMS services");
	}
}
