/*
 * Decides whether a layer carries SABP by checking the layer name and, for carrier layers, the
 * text of a message field. CPP layers are checked through their message field, and CTF and TRI
 * layers through the msg subfield of their first field. A layer already named SABP always matches.
 * Any other name, or a null layer, does not.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sabp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * SABP protocol selector
 */
public class SabpSelector implements ISelector {
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        if (layer == null) {
            return false;
        }
        if ("CPP".equals(layer.getName())) {
            Field field = layer.getField("message");
            return containsSabp(field);
        } else if ("CTF".equals(layer.getName())) {
            return hasSabpPayload(layer);
        } else if ("TRI".equals(layer.getName())) {
            return hasSabpPayload(layer);
        } else if (SabpProtocol.NAME.equals(layer.getName())) {
            return true;
        }
        return false;
    }

    private boolean hasSabpPayload(Layer layer) {
        IField multiField = layer.getField(0);
        if (multiField == null) {
            return false;
        }
        IField field = multiField.getField("msg");
        if (field == null) {
            return false;
        }
        return containsSabp(field);
    }

    private boolean containsSabp(IField messageField) {
        String message = (String) messageField.getValue(String.class);
        // Both substrings must appear anywhere in the text, in any order, so a value such as
        // SABP_PDU matches.
        if (message.contains("SABP") && message.contains("PDU")) {
            return true;
        }
        return false;
    }
}
