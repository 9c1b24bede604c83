/*
 * Registers SABP with the protocol stack. It pairs SabpSelector for detection, SabpPayload to
 * split a buffer into several messages and SabpDissector to decode each one. Every getter builds a
 * new instance.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sabp;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * SABP Protocol
 */
public class SabpProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {
    /** Protocol name **/
    public static final String NAME = "SABP";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new SabpSelector();
    }

    @Override
    public IMultiPayload getPayload() {
        return new SabpPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        // Returns a fixed-size list with one dissector, and the cast gives it IDissector as its
        // element type.
        return Arrays.asList((IDissector) new SabpDissector());
    }
}
