/*
 * Labels the downlink PDP type organisation: 0 is ETSI, 1 is IETF, 2 to 15 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PDPTypeOrgDLDecoder extends ValueMapDecoder 
{	
	public PDPTypeOrgDLDecoder()
	{
		register(0, "ETSI allocated address");
		register(1, "IETF allocated address");
		registerInterval(2, 15, "reserved");
	}
}
