/*
 * Registers RIM under the name "RIM". It supplies a RimSelector to decide when RIM applies, one
 * RimDissector to decode the PDU, and RimPayload to choose the data passed on. Each getter builds
 * a new object on every call. The dissector list from getDissectors is a fixed-size list of one
 * element.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * LTE RIM protocol
 * 
 */
public class RimProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    /**
     * Public so that other code can refer to the protocol by this name.
     */
    public static final String NAME = "RIM";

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
        return Arrays.asList((IDissector) new RimDissector());
    }

    @Override
    public IPayload getPayload() {
        return new RimPayload();
    }

}
