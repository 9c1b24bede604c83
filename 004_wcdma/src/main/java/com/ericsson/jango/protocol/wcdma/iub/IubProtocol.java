/*
 * Describes the Iub protocol to the framework: its name, an IubSelector that decides whether a
 * layer is Iub, a BasicPayload and one IubDissector, with each getter building a new instance per
 * call.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class IubProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    public static final String NAME = "IUB";
	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new IubSelector();
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}
	
	@Override
	public List<IDissector> getDissectors() {
		// The list from Arrays.asList has a fixed size, so callers cannot add dissectors to it or
		// remove any.
		return Arrays.asList((IDissector)new IubDissector());
	}
}
