/*
 * Registers NR RRC with the protocol stack under the name "NR_RRC" and supplies a selector, a
 * payload extractor and a single dissector. Each of these is a version-routing wrapper, so the
 * 3GPP release is chosen for each message from the context, not when the protocol is set up.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class NrRrcProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {

    public static final String NAME = "NR_RRC";
    public static final String NR_RRC_MESSAGE = "NR_RRC_MESSAGE";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new NrRrcSelector();
    }

    @Override
    public IMultiPayload getPayload() {
        return new NrRrcPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new NrRrcDissector());
    }

}
