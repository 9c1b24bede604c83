/*
 * Labels the uplink PDP type organisation. It differs from the downlink table only in that 15
 * means "Empty PDP type".
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PDPTypeOrgULDecoder extends ValueMapDecoder 
{	
	public PDPTypeOrgULDecoder()
	{

		register(0, "ETSI allocated address");
		register(1, "IETF allocated address");
		registerInterval(2, 14, "reserved");
		register(15, "Empty PDP type");
	}
}
