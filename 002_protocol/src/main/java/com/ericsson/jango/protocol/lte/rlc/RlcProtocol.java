/*
 * Registers the RLC layer with the framework by giving its name, a new RlcSelector that decides
 * when RLC applies, a basic payload and a single RLC dissector.
 */
package com.ericsson.jango.protocol.lte.rlc;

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
 * Protocol module of the radio link control (RLC) layer.
 * 
 */
public class RlcProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

	/** The name of this protocol. */
	public static final String NAME = "RLC";

	/**
	 * Created once and shared by every RlcProtocol instance and every list returned by
	 * getDissectors.
	 */
	private static final IDissector DISSECTOR = new RlcDissector();

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new RlcSelector();
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}

	@Override
	public List<IDissector> getDissectors() {
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove dissectors from
		// it.
		return Arrays.asList(DISSECTOR);
	}

}
