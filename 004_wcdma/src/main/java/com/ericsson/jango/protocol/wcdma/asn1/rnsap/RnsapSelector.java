/*
 * Decides from the parent layer whether the data that follows is RNSAP. CPP layers are checked
 * through their message field. CTF and TRI layers are checked through the msg subfield of their
 * first field. WCDMAEvent layers are checked through message info already attached to the data.
 * Any other parent does not match.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rnsap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

/**
 * RNSAP protocol selector.
 */
public class RnsapSelector implements ISelector {
    public boolean isMatch(final Layer parent, final MessageContext context, final IDataInfo dataInfo) {
        // With no parent layer there is nothing to inspect, so there is no match.
        if (parent == null) {
            return false;
        }

        if ("CPP".equals(parent.getName())) {
            Field message = parent.getField("message");
            return containsRnsap(message);
        } else if ("CTF".equals(parent.getName())) {
            return hasRnsapPayload(parent);
        } else if ("TRI".equals(parent.getName())) {
            return hasRnsapPayload(parent);
        } else if ("WCDMAEvent".equals(parent.getName())) {
            // No field text is read here; the match rests only on message info registered under
            // RNSAP.
            if (dataInfo.hasMessageInfo(RnsapProtocol.NAME)) {
                return true;
            }
        }

        return false;
    }

    private boolean hasRnsapPayload(final Layer parent) {
        // Only the first child field is examined, and a missing field or subfield gives no match.
        IField ctfField = parent.getField(0);
        if (ctfField == null) {
            return false;
        }
        IField message = ctfField.getField("msg");
        if (message == null) {
            return false;
        }
        return containsRnsap(message);
    }

    private boolean containsRnsap(final IField messageField) {
        String message = messageField.getValue(String.class);
        // Both words must appear somewhere in the text. A value containing RNSAP_PDU matches,
        // while a value containing only RNSAP does not.
        if (message.contains("RNSAP") && message.contains("PDU")) {
            return true;
        }
        return false;
    }
}
