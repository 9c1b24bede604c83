/*
 * Registers the "Signal" protocol and supplies its pieces: the XML configuration read from the
 * classpath, SignalSelector to decide when the protocol applies below a HiCap layer, and
 * SignalPayload to choose the data passed further up.
 */
package com.ericsson.jango.protocol.lte.hicap.signal;

import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.io.InputStream;

/**
 * The Class SignalProtocol.
 * 
 */
public class SignalProtocol extends AbstractProtocol implements IPayloadProtocol, IXmlProtocol {

    /** Name of this protocol. */
    public static final String NAME = "Signal";

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.protocol.IProtocol#getName()
     * 
     */
    @Override
    public String getName() {

        return NAME;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.protocol.IXmlProtocol#getXmlResource()
     * 
     */
    @Override
    public InputStream getXmlResource() {

        // The resource is resolved relative to this class's package, and getResourceAsStream
        // yields null if the file is absent.
        return SignalProtocol.class.getResourceAsStream("signal.cfg.xml");
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.protocol.AbstractProtocol#getSelector()
     * 
     */
    @Override
    public ISelector getSelector() {

        // A fresh selector is made on each call, and it keeps no state between calls.
        return new SignalSelector();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.protocol.IPayloadProtocol#getPayload()
     * 
     */
    @Override
    public IPayload getPayload() {

        // Likewise a new payload handler is made, and it holds no fields.
        return new SignalPayload();
    }

}
