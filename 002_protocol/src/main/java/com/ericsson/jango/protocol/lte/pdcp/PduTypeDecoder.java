/*
 * Gives readable names for the PDU type values 0 and 1, and marks every value from 2 to 7 as
 * Reserved.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PduTypeDecoder extends ValueMapDecoder implements IDecoder
{
	public PduTypeDecoder() 
	{
		super();
		register(0,"PDCP status report");
		register(1,"Interspersed ROHC feedback packet");
		registerInterval(2,7,"Reserved");
	}
    
}
