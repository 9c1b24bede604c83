/*
 * Maps profile numbers to names: 0 to 8 each have their own name, 9 to 127 and 128 to 254 are two
 * reserved ranges, and 255 is reserved on its own.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProfileDecoder extends ValueMapDecoder implements IDecoder
{
	public ProfileDecoder() 
	{
		super();
		register(0,"Uncompressed IP");
		register(1,"RTP/UDP/IP");
		register(2,"UDP/IP");
		register(3,"ESP");
		register(4,"IP");
		register(5,"LLA");
		register(6,"TCP");
		register(7,"RTP/UDP-Lite");
		register(8,"UDP-Lite");
		registerInterval(9,127,"Reserved for IETF standard track specifications");
		registerInterval(128,254,"Reserved for other specifications");
		register(255,"Reserved for future extensibility");
	}
    
}
