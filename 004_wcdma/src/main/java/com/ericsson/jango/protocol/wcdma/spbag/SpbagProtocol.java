/*
 * Registers the SPBAG protocol: its name, a selector that decides when a layer carries SPBAG, a
 * BasicPayload, and SpbagDissector as its only dissector.
 */
package com.ericsson.jango.protocol.wcdma.spbag;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class SpbagProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
    public static final String NAME = "SPBAG";

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Each call returns a new selector; the payload and the dissector list are also created fresh
     * on each call.
     */
    @Override
    public ISelector getSelector() {
        return new SpbagSelector();
    }

    @Override
    public IPayload getPayload() {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new IDissector[] { new SpbagDissector() });
    }
}
