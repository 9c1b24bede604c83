/*
 * Registers the IUC protocol with the framework: its name, an IucSelector that decides when it
 * applies, IucDissector as its only dissector, and a BasicPayload. Each getter builds new objects
 * on every call.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class IucProtocol extends AbstractProtocol implements IDissectorProtocol,IPayloadProtocol{
	public static final String NAME = "IUC";
	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new IucSelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.<IDissector>asList(new IucDissector());
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

}
