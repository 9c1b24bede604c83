/*
 * Registers the CTUM protocol. Its name is the value CtumSelector compares against the message
 * context, getSelector creates a new selector on each call, and the layer layout is loaded from an
 * XML resource stored beside this class.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.io.InputStream;

public class CtumProtocol extends AbstractProtocol implements IXmlProtocol
{
    public static final String NAME = "CTUM";

    public String getName()
    {
        return NAME;
    }

    public ISelector getSelector()
    {
        return new CtumSelector();
    }

    public InputStream getXmlResource()
    {
        return CtumProtocol.class.getResourceAsStream("lte-ctum-layer.cfg.xml");
    }
}
