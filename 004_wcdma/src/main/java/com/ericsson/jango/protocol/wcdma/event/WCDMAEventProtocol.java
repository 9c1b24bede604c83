/*
 * Registers the WCDMAEvent protocol. It supplies the protocol's name, its layer layout read from
 * an XML resource next to this class, and factories that give a fresh WCDMAEventSelector and
 * WCDMAEventPayload on each call.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.io.InputStream;

/**
 * Protocol's interface implementation for WCDMAEvent.
 */
public class WCDMAEventProtocol extends AbstractProtocol implements IMultiPayloadProtocol, IXmlProtocol {
    public static final String NAME = "WCDMAEvent";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public InputStream getXmlResource() {
        // Resolved relative to this class's package; getResourceAsStream returns null if the file
        // is not packaged.
        return WCDMAEventProtocol.class.getResourceAsStream("wcdma-event-layer.cfg.xml");
    }

    @Override
    public ISelector getSelector() {
        return new WCDMAEventSelector();
    }

    @Override
    public IMultiPayload getPayload() {
        return new WCDMAEventPayload();
    }
}
