/*
 * Lets the stack pick WCDMAEvent from the context alone, without reading the data.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * Selects WCDMAEvent for a top-level layer when the context names that protocol.
 */
public class WCDMAEventSelector implements ISelector {
    private static final String PROTOCOL = "protocol";

    @Override
    public boolean isMatch(Layer parent, MessageContext context, IDataInfo data) {

        // A layer with a parent never matches, and the contains check keeps an absent protocol
        // entry from matching.
        if (parent == null) {
            return context.contains(PROTOCOL) && WCDMAEventProtocol.NAME.equals(context.get(PROTOCOL));
        }
        return false;
    }
}
