/*
 * Decides whether a layer carries NR RRC content and, if it does, records the NR RRC message name
 * in the context under "NR_RRC_MESSAGE" for later decoding. isMatch first looks for a MessageInfo
 * tagged "NR_RRC" on the data item, as attached by a payload extractor, and consumes it. Otherwise
 * it dispatches on the layer name to a handler for CPP, X2AP/XNAP, CTF/TRI or Signal layers. Each
 * handler returns true only when it recognizes NR RRC, and most also set the message name. The
 * static name sets map X2AP/XnAP procedure names to the NR RRC container each one carries.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.ICanHaveParentContainer;
import com.ericsson.jango.protocol.common.asn1.Asn1MessageNameFinder;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NrRrcSelector implements ISelector, ICanHaveParentContainer {

    private static final String PDU_CAPITALS = "PDU";
    private static final String PDU = "pdu";
    public static final String PROTOCOL = "protocol";
    /**
     * Captures the text after "NR_RRC" up to the first whitespace. For example,
     * "NR_RRC_UL_DCCH_Message PDU" yields "_UL_DCCH_Message", with the leading underscore kept.
     */
    private static final Pattern NR_RRC_MESSAGE_PATTERN = Pattern.compile("NR_RRC([^\\s]+)");

    private static final Set<String> RRC_RECONFIGURATION_COMPLETE = new HashSet<>(
            Arrays.asList("SgNBReconfigurationComplete", "ENSA-SgNBReconfigurationComplete", "SgNBModificationConfirm"));

    private static final Set<String> CG_CONFIG = new HashSet<>(Arrays.asList("SeNBAdditionRequestAcknowledge", "SeNBModificationRequestAcknowledge",
            "SeNBModificationRequired", "SgNBModificationRequestAcknowledge", "SgNBAdditionRequestAcknowledge",
            "ENSA-SgNBAdditionRequestAcknowledge", "SgNBModificationRequired", "SNodeAdditionRequestAcknowledge", "SgNBChangeRequired"));

    private static final Set<String> CG_CONFIG_INFO = new HashSet<>(Arrays.asList("SeNBAdditionRequest", "SeNBReconfigurationComplete",
            "SeNBModificationRequest", "SeNBModificationConfirm", "SeNBModificationRefuse",
            "SgNBAdditionRequest", "ENSA-SgNBAdditionRequest", "SgNBModificationRequest", "SgNBReleaseRequest", "SNodeAdditionRequest"));

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        // The tagged info is removed from the data item, so it is consumed once. Its message name
        // and any parent container are copied into the context.
        if (dataInfo.hasMessageInfo("NR_RRC")) {
            MessageInfo info = dataInfo.removeMessageInfo();
            context.set("NR_RRC_MESSAGE", info.getMessage());
            setParentContainerIfExists(context, info);
            return true;
        }
        // The tag check runs before this null check, so a tagged data item matches even when there
        // is no layer.
        if (layer == null) {
            return false;
        }
        if ("CPP".equals(layer.getName())) {
            return handleCpp(layer, context);
        } else if ("X2AP".equals(layer.getName())) {
            return handleXxAP(layer, context);
        } else if ("XNAP".equals(layer.getName())) {
            return handleXxAP(layer, context);
        } else if ("CTF".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        } else if ("TRI".equals(layer.getName())) {
            return handleCtfAndTriPayload(layer, context);
        } else if ("Signal".equals(layer.getName())) {
            return handleSignal(layer, context);
        }

        return false;
    }

    private boolean handleSignal(Layer layer, MessageContext context) {
        // Only the field at index 1 is inspected. The NR paging indication is reported as a PCCH
        // message.
        if ("NRDLPAGINGCI_PAGING_DATA_IND".equals(layer.getField(1).getName())) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.PCCH_MESSAGE.getName());
            return true;
        }
        return false;
    }

    private boolean handleCtfAndTriPayload(Layer layer, MessageContext context) {
        // The first field is the trace point. Its name and attributes are tried first, then the
        // text of its "msg" subfield.
        IField tracePointField = layer.getField(0);
        if (tracePointField == null) {
            return false;
        }
        if (checkTracePoint(tracePointField, context)) {
            return true;
        }
        IField field = tracePointField.getField("msg");
        if (field == null) {
            return false;
        }
        return containsNrRrc(field, context);
    }

    private boolean checkTracePoint(IField tracePointField, MessageContext context) {
        String tracePoint = tracePointField.getName();
        // A trace point whose name contains "RRC" is accepted only if rat_type is absent or equals
        // "NR", and only if asn_type is present. Hyphens become underscores, so "UL-DCCH-Message"
        // is stored as "UL_DCCH_Message". A rejection here sends the caller on to the msg field.
        if (tracePoint.contains("RRC")) {
            IField ratTypeField = tracePointField.getField("rat_type");
            if (ratTypeField != null && !((String) ratTypeField.getValue(String.class)).equals("NR")) {
                return false;
            }
            IField asnTypeField = tracePointField.getField("asn_type");
            if (asnTypeField == null) {
                return false;
            }
            String nrRrcMessage = ((String) asnTypeField.getValue(String.class)).replace("-", "_");
            context.set("NR_RRC_MESSAGE", nrRrcMessage);
            return true;
        }
        return false;
    }

    private boolean containsNrRrc(IField messageField, MessageContext context) {
        String message = (String) messageField.getValue(String.class);
        // Both "NR_RRC" and "PDU" must appear in the text. The result is true even when the
        // pattern finds no name, and in that case the context is left unchanged.
        if (message.contains("NR_RRC") && message.contains(PDU_CAPITALS)) {
            Matcher matcher = NR_RRC_MESSAGE_PATTERN.matcher(message);
            if (matcher.find()) {
                String rrcMessage = matcher.group(1);
                context.set("NR_RRC_MESSAGE", rrcMessage);
            }
            return true;
        }
        return false;
    }

    private boolean handleCpp(Layer layer, MessageContext context) {
        Field field = layer.getField("message");
        return containsNrRrc(field, context);
    }

    /**
     * The checks run in order: the three name sets, then RRCTransfer as UL-DCCH, and only last a
     * search of the whole PDU for measurementTimingConfiguration. A name match therefore wins over
     * the field search.
     */
    private boolean handleXxAP(Layer layer, MessageContext context) {
        String messageName = Asn1MessageNameFinder.getMessageName(layer);
        Asn1Type pdu = (Asn1Type) layer.getField(PDU).getValue(Asn1Type.class);
        if (RRC_RECONFIGURATION_COMPLETE.contains(messageName)) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.RRCReconfigurationComplete.getName());
            return true;
        } else if (CG_CONFIG.contains(messageName)) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.CG_Config.getName());
            return true;
        } else if (CG_CONFIG_INFO.contains(messageName)) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.CG_ConfigInfo.getName());
            return true;
        } else if ("RRCTransfer".equals(messageName)) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.UL_DCCH_Message.getName());
            return true;
        } else if (ObjectiveSearcher.hasField("measurementTimingConfiguration", pdu)) {
            context.set("NR_RRC_MESSAGE", NrRrcMessage.MeasurementTimingConfiguration.getName());
            return true;
        }

        return false;
    }
}
