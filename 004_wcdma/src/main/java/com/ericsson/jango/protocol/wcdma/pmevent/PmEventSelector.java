/*
 * Decides whether a layer carries a PmEvent: only layers named "CPP" or "TRI" can match, and a
 * null layer never does. Both paths read the message text and test whether it contains "PmEvent".
 */
package com.ericsson.jango.protocol.wcdma.pmevent;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class PmEventSelector implements ISelector {

    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
       if (layer == null) {
            return false;
       } else if ("CPP".equals(layer.getName())) {
            return handleCpp(layer);
        } else if ("TRI".equals(layer.getName())) {
            return handleTRI(layer);
        }
        return false;
    }

    private boolean handleCpp(Layer layer) {
        Field field = layer.getField("message");
        // A plain substring test, so "PmEvent" anywhere in the message text selects this protocol.
        return ((String) field.getValue(String.class)).contains("PmEvent");
    }

    private boolean handleTRI(Layer layer) {
        Field field = layer.getField("com_ericsson_triobjif:BUS_RECEIVE");
        if (field == null) {
            return false;
        }
        Field msg = field.getField("msg");
        Field dataBusRec = field.getField("dataBusRec");
        // Both children must exist, but dataBusRec is only checked for presence; only msg's text
        // decides the match.
        if (msg == null || dataBusRec == null) {
            return false;
        } else {
            return ((String) msg.getValue(String.class)).contains("PmEvent");
        }
    }
}
