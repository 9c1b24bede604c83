/*
 * Registers the TRI signal protocol under the name "TRISignal". It supplies a TriSignalSelector to
 * decide when the protocol applies, one TriSignalDissector to decode it, and a BasicPayload. Each
 * getter builds a new object on every call.
 */
package com.ericsson.jango.protocol.wcdma.tri.signal;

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
 * This protocol handles WCDMA signalisation
 *
 */
public class TriSignalProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

	public static final String NAME = "TRISignal";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISelector getSelector() {
		return new TriSignalSelector();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<IDissector> getDissectors() {
		// Each call creates a fresh dissector, and that dissector has its own empty signal caches.
		return Arrays.asList((IDissector) new TriSignalDissector());
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

}
