/*
 * Registers SIB11 with the protocol stack, pairing Sib11Selector for detection with a BasicPayload
 * and Sib11Dissector. Every getter builds a new instance.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sib11;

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
 * SIB 11 Protocol
 */
public class Sib11Protocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    /** Protocol name **/
    public static final String NAME = "SIB11";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new Sib11Selector();
    }

    @Override
    public IPayload getPayload() {
        // This class implements IPayloadProtocol rather than the multi-payload form, so there is
        // no splitting into several messages here as SabpPayload does for SABP.
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList((IDissector) new Sib11Dissector());
    }
}
