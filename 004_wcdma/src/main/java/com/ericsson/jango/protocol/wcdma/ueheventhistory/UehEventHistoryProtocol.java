/*
 * Registers the WCDMA UE event history protocol under the name WCDMA_UehEventHistory. It pairs
 * UehEventHistorySelector, which decides when the protocol applies, with UehEventHistoryDissector,
 * which parses the data.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class UehEventHistoryProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

	public static final String NAME = "WCDMA_UehEventHistory";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public ISelector getSelector() {
		return new UehEventHistorySelector();
	}

	@Override
	public List<IDissector> getDissectors() {
		// Each call builds a new dissector, whose constructor loads the default parameter XML from
		// the zipped resource again.
		return Arrays.<IDissector> asList(new UehEventHistoryDissector());
	}

	@Override
	public IPayload getPayload() {
		return new BasicPayload();
	}
}
