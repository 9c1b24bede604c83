/*
 * Registers RNSAP with the protocol stack. It bundles the protocol name, a selector that decides
 * when a layer carries RNSAP, a basic payload and a single dissector.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rnsap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RnsapProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    /**
     * RnsapSelector uses this name to look up message info attached to the data.
     */
    public static final String NAME = "RNSAP";


    public String getName() {
        return NAME;
    }

    public ISelector getSelector() {
        // Each getter builds new objects on every call rather than returning shared ones.
        return new RnsapSelector();
    }

    public IPayload getPayload() {
        return new BasicPayload();
    }

    public List<IDissector> getDissectors() {
        return Arrays.asList((IDissector) new RnsapDissector());
    }

}
