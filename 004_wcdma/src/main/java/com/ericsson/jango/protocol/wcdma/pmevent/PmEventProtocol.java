/*
 * Registers the WCDMA PmEvent protocol under the name "WCDMA_PMEVENT", supplying a selector that
 * decides when it applies, a basic payload and its dissector list; each getter builds a new object
 * on every call.
 */
package com.ericsson.jango.protocol.wcdma.pmevent;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class PmEventProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    public static final String NAME = "WCDMA_PMEVENT";

    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new PmEventSelector();
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        // The list holds one dissector and, coming from Arrays.asList, has a fixed size.
        return Arrays.asList(new IDissector[] { new PmEventDissector() });
    }

}
