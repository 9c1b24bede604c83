/*
 * Registers the RRC protocol under the name "RRC" and ties together its selector, its
 * multi-payload extractor RrcPayload and a single RrcDissector.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RrcProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol {

    public static final String NAME = "RRC";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        return new RrcSelector();
    }

    /**
     * A fresh RrcPayload is built on each call, so no extractor instance is shared between
     * callers.
     */
    @Override
    public IMultiPayload getPayload() {
        return new RrcPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        return Arrays.asList(new RrcDissector());
    }
}
