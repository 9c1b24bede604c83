/*
 * Maps the one-bit EMM combined procedures capability to text: 0 when the mobile station lacks
 * support and 1 when it supports the combined procedures.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Implementation of EMM Combined Procedures Capability decoder.
 *
 */
class EmmCombinedProceduresCapabilityDecoder extends ValueMapDecoder 
{
	public EmmCombinedProceduresCapabilityDecoder() 
	{
		register(0, "Mobile station does not support EMM combined procedures");
		register(1, "Mobile station supports EMM combined procedures");
	}
}
