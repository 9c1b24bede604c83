/*
 * Registers the Verizon RRC protocol under the name "RRCVerizon", wiring a selector, the
 * multi-payload extractor and a single dissector; each getter returns a newly built object on
 * every call.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RrcVerizonProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol
{

	public static final String NAME = "RRCVerizon";

	@Override
	public String getName()
	{
		return NAME;
	}

	@Override
	public ISelector getSelector()
	{
		return new RrcVerizonSelector();
	}

	@Override
	public IMultiPayload getPayload()
	{
		return new RrcVerizonPayload();
	}

	@Override
	public List<IDissector> getDissectors()
	{
		return Arrays.asList(new RrcVerizonDissector());
	}
}
