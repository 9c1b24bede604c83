/*
 * Plugs RrcVerizonMessage's name-to-type lookup into the shared objective decoder.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class RrcVerizonObjectiveDecoder extends AbstractObjectiveDecoder
{

	@Override
	protected Asn1Type getMessage(String message)
	{
		return RrcVerizonMessage.getMessage(message);
	}

	/**
	 * Reports the encoding as not aligned for every message.
	 */
	@Override
	protected boolean getAligned()
	{
		return false;
	}

}
