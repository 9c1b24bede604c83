/*
 * Registers M3AP under the name M3AP, supplying an M3apSelector to spot M3AP in several layer
 * kinds, a BasicPayload as its payload handler and one M3apDissector; each getter returns new
 * objects on every call.
 */
package com.ericsson.jango.protocol.lte.asn1.m3ap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * @see AbstractProtocol
 * @see IDissectorProtocol
 * @see IPayloadProtocol
 */
public class M3apProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

	/**
	 * M3apSelector searches CPP, CTF and TRI message text for this string and asks GteTrace data
	 * for it.
	 */
	public static final String NAME = "M3AP";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new M3apSelector();
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.asList(new M3apDissector());
	}
}
