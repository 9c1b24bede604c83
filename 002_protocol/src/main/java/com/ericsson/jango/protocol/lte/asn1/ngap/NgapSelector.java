/*
 * Decides whether a layer carries an NGAP payload and, on a match, stores a message name under
 * NGAP_MESSAGE in the MessageContext for the decoder to use later. isMatch first looks for pending
 * NGAP message info in the IDataInfo, then dispatches on the layer name to a check for L3SIM, CTF
 * or TRI, SCTP, or S1AP layers. Every path that returns true writes the context entry first, so a
 * true result always leaves NGAP_MESSAGE set.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.ngap.v15_3_0.NgapMessage;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Cordic NGAP Plarform extension protocol NGAP event selector.
 *
 **/
public class NgapSelector implements ISelector {
    
    /** Symbolic name for NGAP message. */
    public static final String NGAP_MESSAGE = "NGAP_MESSAGE";
    /**
     * Layer name that routes to handleS1ap; the other layer names are compared as inline literals.
     */
    private static final String S1AP = "S1AP";

    /*
     * (non-Javadoc)
     * 
     * @see com.ericsson.jango.core.stack.ISelector#isMatch(com.ericsson.jango.core.message.Layer,
     * com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        // check if already decoded
        if (dataInfo.hasMessageInfo("NGAP")) {
            // This runs before the null-layer test, so pending NGAP message info matches even when
            // no layer is given, and its message name goes to the context unchanged.
            final MessageInfo info = dataInfo.removeMessageInfo();
            context.set(NGAP_MESSAGE, info.getMessage());
            return true;
        }
        if (layer == null) {
            return false;
        }
        // L3SIM matches when its first field's name contains "NGAP", or when a protocol_data field
        // exists below it and the recursively found protocol field's string value equals "NGAP"
        // exactly.
        if ("L3SIM".equals(layer.getName())) {
            final IField ngapPdu = layer.getField(0);
            final IField ngapdata = layer.getFieldRecursive("protocol_data");
            final IField protocol = layer.getFieldRecursive("protocol");
            if ((ngapPdu != null && ngapPdu.getName().contains(NgapMessage.NGAP.getName()))
                    || (ngapdata != null && protocol != null && protocol.getValue(String.class).equals(NgapMessage.NGAP.getName()))) {
                context.set(NGAP_MESSAGE, NgapMessage.NGAP.getName());
                return true;
            }
        } else if ("CTF".equals(layer.getName()) || "TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);

        } else if ("SCTP".equals(layer.getName())) {
            return handleSctp(layer, context);
        }

        else if (S1AP.equals(layer.getName())) {
            return handleS1ap(layer, context);
        }

        return false;

    }

    /**
     * Matches when the layer's first field, the trace point, has a name containing "NGAP", for
     * example "X_NGAP_Y"; a layer without a first field, or any other name, yields false.
     */
    private boolean handleCtfAndTriPayload(final Layer layer, final MessageContext context) {
        final IField tracePointField = layer.getField(0);
        if (tracePointField != null) {
            final String tracePoint = tracePointField.getName();
            if (tracePoint.contains("NGAP")) {
                context.set(NGAP_MESSAGE, NgapMessage.NGAP.getName());
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Walks the SCTP chunks in order and stops at the first chunk whose payloadData has a
     * payloadProtocolIdentifier of 60; chunks without payloadData are skipped.
     */
    private boolean handleSctp(final Layer layer, final MessageContext context) {
        for (final IField chunk : layer.getField("chunks").getChildren()) {
            final IField payloadData = chunk.getField("payloadData");
            if (payloadData != null) {
                final long payloadProtocolIdentifier = payloadData.getField("payloadProtocolIdentifier").getValue(long.class);
                if (payloadProtocolIdentifier == 60) {
                    context.set(NGAP_MESSAGE, NgapMessage.NGAP.getName());
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Searches the S1AP pdu for a transparent container and records the matching enum's long name,
     * which NgapMessage.getMessage maps to the container class; the source-to-target search runs
     * first, so it wins when both are present.
     */
    private boolean handleS1ap(final Layer layer, final MessageContext context) {
        final Asn1Type pdu = (Asn1Type) layer.getField("pdu").getValue(Asn1Type.class);
        if (ObjectiveSearcher.hasField("Source-ToTarget-TransparentContainer", pdu)) {
            context.set(NGAP_MESSAGE, NgapMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName());
            return true;
        }
        if (ObjectiveSearcher.hasField("Target-ToSource-TransparentContainer", pdu)) {
            context.set(NGAP_MESSAGE, NgapMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName());
            return true;
        }
        return false;
    }

}
