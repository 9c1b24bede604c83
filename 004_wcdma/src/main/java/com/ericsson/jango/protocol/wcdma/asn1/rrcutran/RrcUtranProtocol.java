/*
 * Registers the RRC UTRAN protocol under the name "RRCUtran" and hands the framework its parts.
 * Each getter builds a new selector, payload or dissector on every call, so no state is shared
 * between callers or messages.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IMultiPayloadProtocol;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class RrcUtranProtocol extends AbstractProtocol implements IDissectorProtocol, IMultiPayloadProtocol
{
    /**
     * RrcUtranPayload tags the nested messages it extracts with this name, and
     * RrcUtranSelector.RRC_UTRAN holds the same text to recognise them.
     */
    public static final String NAME = "RRCUtran";
    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public ISelector getSelector()
    {
        return new RrcUtranSelector();
    }
    @Override
    public IMultiPayload getPayload()
    {
        return new RrcUtranPayload();
    }
    @Override
    public List<IDissector> getDissectors()
    {
        return Arrays.asList(new IDissector[] { new RrcUtranDissector() });
    }
}
