/*
 * Registers NGAP under the name NGAP with an NgapSelector, an NgapPayload that can return several
 * embedded payloads per layer, and one NgapDissector; each getter creates new objects on every
 * call.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

/**
 * @see AbstractProtocol
 * @see IDissectorProtocol
 * @see IMultiPayloadProtocol
 */
public class NgapProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {

    /**
     * NgapPayload also uses this name as the protocol label for transparent containers whose
     * handover targets 5GS.
     */
    public static final String NAME = "NGAP";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new NgapSelector();
    }

    @Override
    public IMultiPayload getPayload() {
        return new NgapPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new NgapDissector());
    }
}
