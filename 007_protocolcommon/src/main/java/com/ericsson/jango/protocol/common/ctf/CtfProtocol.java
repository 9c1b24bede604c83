/*
 * Plugs CTF trace events into the protocol stack. The selector accepts only CtfDataInfo, a single
 * CtfDissector builds the event field, and the payload returns the bytes that the dissector stored
 * with setPayload. For that reason the dissector has to run before the payload is requested.
 */
package com.ericsson.jango.protocol.common.ctf;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.stack.LayerFactory;

import java.util.List;

/**
 * Protocol module of CTF trace events, as the CTF reader hands them on.
 */
public class CtfProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {

    public static final String NAME = "CTF";

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Matches only the data of the CTF reader.
     */
    @Override
    public ISelector getSelector() {
        return (layer, context, buffer) -> buffer instanceof CtfDataInfo;
    }

    @Override
    public List<IDissector> getDissectors() {
        // A new immutable list with a new dissector on each call.
        return List.of(new CtfDissector());
    }

    @Override
    public IPayload getPayload() {
        // Null for any other data, and also when the event had no byte-array field.
        return (layer, data) -> data instanceof CtfDataInfo ? ((CtfDataInfo) data).getPayload() : null;
    }

    @Override
    public LayerFactory getLayerFactory() {
        return (LayerFactory) super.getLayerFactory();
    }
}
