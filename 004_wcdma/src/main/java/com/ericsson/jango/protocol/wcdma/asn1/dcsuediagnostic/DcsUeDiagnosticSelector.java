package com.ericsson.jango.protocol.wcdma.asn1.dcsuediagnostic;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class DcsUeDiagnosticSelector implements ISelector {

    @Override
    public boolean isMatch(Layer parentLayer, MessageContext context, IDataInfo info) {
        if (parentLayer == null)
            return false;

        // Only a CPP parent can carry this layer; any other parent is rejected.
        if ("CPP".equals(parentLayer.getName())) {
            Field messageField = parentLayer.getField("message");
            return containsDcsUeDiagnostic(messageField);

        } else {
            return false;
        }
    }

    /**
     * Matches if both "DCS" and "PDU" appear anywhere in the text. A missing message field or a
     * null value would throw here.
     */
    private boolean containsDcsUeDiagnostic(IField messageField) {
        String msg = messageField.getValue(String.class);
        if (msg.contains("DCS") && msg.contains("PDU")) {
            return true;
        }
        return false;
    }

}
