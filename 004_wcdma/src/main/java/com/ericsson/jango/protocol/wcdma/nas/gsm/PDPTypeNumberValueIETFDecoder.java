/*
 * Labels PDP type numbers for IETF-allocated addresses. Only 87 gives "IPv6" and 141 gives
 * "IPv4v6"; every other value from 0 to 255 gives "IPv4".
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PDPTypeNumberValueIETFDecoder extends ValueMapDecoder 
{	
	public PDPTypeNumberValueIETFDecoder()
	{
		registerInterval(0, 32, "IPv4");
		register(33, "IPv4");
		registerInterval(34, 86, "IPv4");
		register(87, "IPv6");
		registerInterval(88, 140, "IPv4");
		register(141, "IPv4v6");
		
		registerInterval(142, 255, "IPv4");
	}
}
