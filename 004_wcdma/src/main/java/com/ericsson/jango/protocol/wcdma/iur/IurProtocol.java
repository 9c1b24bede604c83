/*
 * Registers the Iur protocol under the name "IUR". It pairs IurSelector, which decides whether a
 * layer carries Iur data, with IurDissector, which decodes that data into a BasicPayload. Each
 * getter builds a new instance on every call.
 */
package com.ericsson.jango.protocol.wcdma.iur;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class IurProtocol extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol
{
    public static final String NAME = "IUR";
    @Override
    public String getName()
    {
        return "IUR";
    }

    @Override
    public ISelector getSelector()
    {
        return new IurSelector();
    }

    @Override
    public IPayload getPayload()
    {
        return new BasicPayload();
    }

    @Override
    public List<IDissector> getDissectors()
    {
        // Only one dissector is listed; every Iur frame type is routed from inside it.
        return Arrays.asList((IDissector)new IurDissector());
    }
}
