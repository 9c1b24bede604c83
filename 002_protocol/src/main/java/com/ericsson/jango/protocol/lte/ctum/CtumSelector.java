/*
 * Matches a layer only when the message context holds a protocol entry equal to the CTUM name; the
 * layer and data are not examined.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class CtumSelector implements ISelector
{
    private static final String PROTOCOL = "protocol";

    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        return context.contains(PROTOCOL) && (CtumProtocol.NAME.equals(context.get(PROTOCOL)));
    }
}
