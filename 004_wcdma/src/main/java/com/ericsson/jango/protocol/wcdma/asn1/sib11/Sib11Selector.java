/*
 * Decides whether a layer carries a Sib11NcellInfo message. CPP layers are checked through their
 * message field, and CTF and TRI layers through the msg subfield of their first field, both by
 * text search. WCDMAEvent layers match only when dataInfo is non-null and reports message info
 * under that name. A null layer, or any other name including SIB11 itself, does not match.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sib11;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * SIB11 protocol selector
 */
public class Sib11Selector implements ISelector {
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        if (layer == null) {
            return false;
        }
        if ("CPP".equals(layer.getName())) {
            Field field = layer.getField("message");
            return containsSib11(field);
        } else if ("CTF".equals(layer.getName())) {
            return hasSib11Payload(layer);
        } else if ("TRI".equals(layer.getName())) {
            return hasSib11Payload(layer);
        } else if ("WCDMAEvent".equals(layer.getName())) {

            if (dataInfo != null && dataInfo.hasMessageInfo("Sib11NcellInfo")) {
                return true;
            }
            return false;
        }
        return false;
    }

    private boolean hasSib11Payload(Layer layer) {
        IField multiField = layer.getField(0);
        if (multiField == null) {
            return false;
        }
        IField field = multiField.getField("msg");
        if (field == null) {
            return false;
        }
        return containsSib11(field);
    }

    private boolean containsSib11(IField messageField) {
        String message = (String) messageField.getValue(String.class);
        // Both substrings must appear somewhere in the text, so a value such as Sib11NcellInfo_PDU
        // matches.
        if (message.contains("Sib11NcellInfo") && message.contains("PDU")) {
            return true;
        }
        return false;
    }
}
