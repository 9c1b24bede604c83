/*
 * Decides whether data below a parent layer is NBAP, choosing the test by the parent's name. CPP,
 * CTF and TRI layers need text containing both NBAP and PDU, and WCDMAEvent needs NBAP message
 * info. Any other name, or a null parent, is rejected.
 */
package com.ericsson.jango.protocol.wcdma.asn1.nbap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class NbapSelector implements ISelector {

    @Override
    public boolean isMatch(final Layer parentLayer,
                           final MessageContext context,
                           final IDataInfo info) {

        if (parentLayer == null) {
            return false;
        }

        // CPP layers keep the text in their own message field.
        if ("CPP".equals(parentLayer.getName())) {
            final Field cppMessageField = parentLayer.getField("message");
            return containsNbap(cppMessageField);

        } else if ("CTF".equals(parentLayer.getName())) {
            return hasNbapPayload(parentLayer);

        } else if ("TRI".equals(parentLayer.getName())) {
            return hasNbapPayload(parentLayer);

        } else if ("WCDMAEvent".equals(parentLayer.getName()) && info.hasMessageInfo(NbapProtocol.NAME)){
            return true;
        }

        return false;
    }

    private boolean hasNbapPayload(final Layer layer) {
        // CTF and TRI layers keep the text in a msg subfield of the layer's first field. A missing
        // first field or a missing subfield means no match.
        IField rootField = layer.getField(0);
        if (rootField == null){
            return false;
        }

        final IField msgField = rootField.getField("msg");
        if (msgField == null){

            return false;
        }

        return containsNbap(msgField);
    }

    private boolean containsNbap(final IField messageField) {
        String msg = messageField.getValue(String.class);
        // Both substrings may appear anywhere and case matters: "NBAP PDU" matches, while "nbap
        // pdu" or "NBAP only" does not.
        if (msg.contains("NBAP") && msg.contains("PDU")) {
            return true;
        }
        return false;
    }

}
