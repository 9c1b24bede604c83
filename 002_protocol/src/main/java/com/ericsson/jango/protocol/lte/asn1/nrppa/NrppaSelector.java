/*
 * Recognizes NRPPa traffic and records a message name under NRPPA_MESSAGE for NrppaDissector.
 * Pending NRPPa message info in the IDataInfo is used first. Otherwise only CTF and TRI layers are
 * examined, by the name of their trace point.
 */
package com.ericsson.jango.protocol.lte.asn1.nrppa;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.lte.asn1.ngap.v15_3_0.NgapMessage;

/**
 * NRPPa event selector. This implementation is typical example of main
 * ISelector interface. For every message a selector should be implemented to properly distinguish raw message.
 */
public class NrppaSelector implements ISelector {

    /** Symbolic name for NRPPA message. */
    public static final String NRPPA_MESSAGE = "NRPPA_MESSAGE";

    /**
     * Matched as a case-sensitive substring of the trace point field's name.
     */
    private static final String NRPPA_TRACE_POINT = "NRPPA";

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.jango.core.stack.ISelector#isMatch(com.ericsson.jango.core.message.Layer,
     * com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        // check if already decoded
        if (dataInfo.hasMessageInfo("NRPPa")) {
            // Runs before the null-layer check, so pending message info matches without any layer.
            final MessageInfo messageInfo = dataInfo.removeMessageInfo();
            context.set(NRPPA_MESSAGE, messageInfo.getMessage());
            return true;
        }

        if (layer == null) {
            return false;
        }
        // Every other layer name, SCTP and S1AP included, returns false here.
        if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        }

        return false;

    }

    private boolean handleCtfAndTriPayload(final Layer layer, final MessageContext context) {
        // The first field is the trace point. A layer with no first field does not match, and
        // neither does a name lacking "NRPPA", such as "X_NRPPa".
        final IField tracePointField = layer.getField(0);
        if (tracePointField != null) {
            final String tracePoint = tracePointField.getName();
            if (tracePoint.contains(NRPPA_TRACE_POINT)) {
                context.set(NRPPA_MESSAGE, NgapMessage.NGAP.getName());
                return true;
            }
            return false;
        }
        return false;
    }

}
