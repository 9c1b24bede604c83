package com.ericsson.jango.protocol.lte.asn1.e1ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * The AP selector makes a matching on each traffic.
 */
public class E1apSelector implements ISelector {
    private static final String PDU_CAPITALS = "PDU";
    private static final String  E1AP = "E1AP";

    /**
     * The AP message found in the message context
     */
    public static final String E1AP_MESSAGE = "E1AP_MESSAGE";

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
        // Message info attached by a parent layer wins over every layer check, and it is consumed
        // here so it cannot match again.
        if (dataInfo.hasMessageInfo(E1AP)) {
            dataInfo.removeMessageInfo();
            context.set(E1AP_MESSAGE, E1apMessage.E1AP.getName());
            return true;
        }
        // Every check below reads the layer, so a null layer can match only through the message
        // info above.
        if (layer == null)
            return false;
        if ("L3SIM".equals(layer.getName())) {
            final IField e1pdu = layer.getFieldRecursive("protocol_data");
            final IField protocol = layer.getFieldRecursive("protocol");
            if (e1pdu != null && protocol != null) {
                // The protocol value is compared for an exact match, and a null value throws
                // NullPointerException.
                if (((String) protocol.getValue(String.class)).equals(E1apMessage.E1AP.getName())) {
                    context.set(E1AP_MESSAGE, E1apMessage.E1AP.getName());
                    return true;
                }
            }
        }
        if (E1AP.equals(layer.getName())) {
            // The E1AP name check ends matching for this layer, so CTF and TRI handling is never
            // reached for it.
            final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
            // Only a pdu that carries unprotectedMsg is re-dissected as the Ericsson PDU; any
            // other E1AP layer does not match.
            if (ObjectiveSearcher.hasField("unprotectedMsg", pdu)) {
                context.set(E1AP_MESSAGE, E1apMessage.E1AP_ERICSSON_PDU.getName());
                return true;
            }
            return false;
        }
        if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        }
        return false;
    }

    /**
     * Check for E1AP pdu and store the E1AP pdu if true.
     * 
     * @param msg
     *            - input message
     * @param context
     *            - the message context
     * @return true - if the pdu is a E1ap Ericsson PDU
     */
    private boolean checkAndSetE1apEricssonPdu(final String msg, final MessageContext context) {
        // This runs before the plain E1AP check in containsE1ap, because both checks match on
        // substrings and a plain check that came first could take messages meant for this one.
        if (msg.contains(E1apMessage.E1AP_ERICSSON_PDU.getName())) {
            context.set(E1AP_MESSAGE, E1apMessage.E1AP_ERICSSON_PDU.getName());
            return true;
        }
        return false;
    }

    /**
     * Check for E1AP pdu and store the E1AP pdu if true.
     * 
     * @param msg
     *            - input message
     * @param context
     *            - the message context
     * @return true - if the pdu is a E1ap PDU
     */
    private boolean checkAndSetE1apPdu(final String msg, final MessageContext context) {
        // Both substrings must appear, so a text with E1AP but without PDU does not match.
        if (msg.contains(E1AP) && msg.contains(PDU_CAPITALS)) {
            context.set(E1AP_MESSAGE, E1apMessage.E1AP.getName());
            return true;
        }
        return false;
    }

    /**
     * Parse the ctf/tri object and decide if it is an E1AP message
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
        // A trace point named with E1AP matches without the msg text being read.
        if (tracePoint.contains(E1AP)) {
            context.set(E1AP_MESSAGE, E1apMessage.E1AP.getName());
            return true;
        }
        final IField field = tracePointField.getField("msg");
        if (field == null)
            return false;
        return containsE1ap(field, context);
    }

    /**
     * Confirm that message is a e1ap message and store the type
     * 
     * @param messageField
     *            - the message Field
     * @param context
     *            - the message context
     * @return - true - if the matching is successful, otherwise return false
     */
    private boolean containsE1ap(final IField messageField, final MessageContext context) {
        // A null msg value throws NullPointerException in the substring checks.
        final String msg = (String) messageField.getValue(String.class);
        return checkAndSetE1apEricssonPdu(msg, context) || checkAndSetE1apPdu(msg, context);
    }
}
