/*
 * Registers NBAP with the framework by returning its name, an NbapSelector to pick matching
 * layers, a BasicPayload and a one-element list holding NbapDissector. Each call builds new
 * objects.
 */
package com.ericsson.jango.protocol.wcdma.asn1.nbap;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class NbapProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    /**
     * Also the key that NbapSelector looks up in the data's message info under a WCDMAEvent layer.
     */
    public static final String NAME = "NBAP";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new NbapSelector();
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(
            new IDissector[]{new NbapDissector()});
    }
}
