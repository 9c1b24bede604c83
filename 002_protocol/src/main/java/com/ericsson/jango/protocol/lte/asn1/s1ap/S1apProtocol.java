/*
 * Registers the protocol under the name "S1AP" and wires its parts: S1apSelector decides whether
 * data is S1AP and which type applies, S1apDissector decodes it, and S1apPayload extracts nested
 * payloads. Each getter returns a new object per call.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class S1apProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {

	public static final String NAME = "S1AP";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new S1apSelector();
	}

	@Override
	public IMultiPayload getPayload() {
		return new S1apPayload();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.asList(new S1apDissector());
	}
}
