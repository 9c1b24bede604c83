/*
 * Registers MAC with the protocol stack by naming it, supplying MacSelector to detect it,
 * MacPayload for the payload step, and MacDissector for decoding. One static MacDissector is
 * shared by every MacProtocol instance, so its stored mode and channel carry over between
 * messages.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class MacProtocol extends AbstractProtocol implements IDissectorProtocol,
        IPayloadProtocol {

    /** The protocol name. */
    public static final String NAME = "MAC";

    /** The dissector. */
    private static final IDissector DISSECTOR = new MacDissector();

    public String getName() {
        return NAME;
    }

    @Override
    public ISelector getSelector() {
        // A fresh selector is returned on each call.
        return new MacSelector();
    }

    @Override
    public IPayload getPayload() {
        return new MacPayload();
    }

    @Override
    public List<IDissector> getDissectors() {
        // Arrays.asList wraps the single shared dissector in a fixed-size list.
        return Arrays.asList(DISSECTOR);
    }
}
