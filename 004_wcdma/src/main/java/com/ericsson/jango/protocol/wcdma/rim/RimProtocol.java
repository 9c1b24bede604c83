/*
 * Registers the dissection protocol under the name WCDMA_RIM. RimSelector decides when it applies,
 * and RimDissector is its only dissector. Each getter call creates new instances.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RimProtocol extends AbstractProtocol implements IDissectorProtocol{

	public static final String NAME = "WCDMA_RIM";
	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new RimSelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		return Arrays.asList(new IDissector[] { new RimDissector() });
	}

}
