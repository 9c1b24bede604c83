/*
 * Registers the protocol named "Struct". StructSelector decides whether a layer carries an
 * IF_MODEL_1 struct, and a single StructDissector decodes it.
 */
package com.ericsson.jango.protocol.lte.hicap.struct;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class StructProtocol extends AbstractProtocol implements IDissectorProtocol {
	public static final String NAME = "Struct";

	@Override
	public String getName() {
		return NAME;
	}
	
	@Override
	public ISelector getSelector() {
		// A new selector is returned on each call; it holds no state.
		return new StructSelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove dissectors.
		List<IDissector> dissectors = Arrays.asList(new StructDissector());
		return dissectors;
	}

}
