/*
 * Labels PDP type numbers for ETSI-allocated addresses: 0 to 2 are named, and 3 to 255 share
 * "reserved".
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PDPTypeNumberValueETSIDecoder extends ValueMapDecoder 
{	
	public PDPTypeNumberValueETSIDecoder()
	{

		register(0, "Reserved, used in earlier version of this protocol");
		register(1, "PDP-type PPP");
		register(2, "non IP");
		
		registerInterval(3, 255, "reserved");
	}
}
