package com.ericsson.jango.protocol.lte.asn1.f1ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;

/**
 * The F1AP selector makes a matching on each traffic.
 *
 */
public class F1apSelector implements ISelector  {

    /**
     * The F1AP message found in the message context
     */
    public static final String F1AP_MESSAGE = "F1AP_MESSAGE";

    /**
     * Overrides the isMatch function for match criteria
     *
     * @param layer
     *            - the input layer
     * @param context
     *            - the message context
     * @param dataInfo
     *            - the data info from the layer
     * @return - true - if this payload handler can handle the message
     */
    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        // Attached info is consumed, and its own message name is kept, so the Ericsson PDU type
        // reaches the dissector.
        if (dataInfo.hasMessageInfo(F1apProtocol.NAME)) {
            final MessageInfo messageInfo = dataInfo.removeMessageInfo();
            context.set(F1AP_MESSAGE, messageInfo.getMessage());
            return true;
        }
        // Every check below reads the layer, so a null layer can match only through the attached
        // info.
        if (layer == null)
            return false;
        if ("L3SIM".equals(layer.getName())) {
            final IField f1pdu = layer.getFieldRecursive("protocol_data");
            final IField protocol = layer.getFieldRecursive("protocol");
            if (f1pdu != null && protocol != null) {
                // Exact match on the protocol value; a null value throws NullPointerException.
                if (((String) protocol.getValue(String.class)).equals(F1apMessage.F1AP.getName())) {
                    context.set(F1AP_MESSAGE, F1apMessage.F1AP.getName());
                    return true;
                }
            }
        }
        // Unlike the E1AP selector, the msg text is never inspected; only the trace point name
        // decides.
        if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        }
        return false;
    }

    /**
     * Parse the ctf/tri object and decide if it is an F1AP message
     *
     * @param layer
     *            - the layer
     * @param context
     *            context - the message context
     *
     * @return - true - if the matching is successful, otherwise return false
     */
    private boolean handleCtfAndTriPayload(final Layer layer, final MessageContext context) {
        // Only the first field is inspected; its name is the trace point.
        final IField tracePointField = layer.getField(0);
        if (tracePointField == null)
            return false;
        final String tracePoint = tracePointField.getName();
        if (tracePoint.contains(F1apProtocol.NAME)) {
            context.set(F1AP_MESSAGE, F1apMessage.F1AP.getName());
            return true;
        }
        return false;
    }
}
