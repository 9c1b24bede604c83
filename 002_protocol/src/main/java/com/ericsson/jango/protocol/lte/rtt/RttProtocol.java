/*
 * Registers the RTT layer with its name, a selector that detects it from marker bytes, and a
 * single RttDissector.
 */
package com.ericsson.jango.protocol.lte.rtt;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RttProtocol extends AbstractProtocol implements IDissectorProtocol {

	public static final String NAME = "RTT";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new RttSelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		// Each call builds a new RttDissector instead of sharing one instance.
		return Arrays.asList(new IDissector[] { new RttDissector() });
	}

}
