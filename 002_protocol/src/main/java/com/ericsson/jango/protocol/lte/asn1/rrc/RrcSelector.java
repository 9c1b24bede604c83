/*
 * Decides whether a decoded layer carries LTE RRC content and, when it does, stores the name of
 * the RRC ASN.1 message type to use under the RRC_MESSAGE key of the MessageContext. isMatch first
 * looks at message info attached to the data and only then dispatches on the layer name to one
 * private handler per carrier protocol. Handlers read a text field, Wavejudge channel numbers, LTE
 * event field names, or search an ASN.1 PDU for known container fields. Each handler returns true
 * when it accepts the layer; RRC_MESSAGE is only written on that path, and the static RRC_MESSAGES
 * table is filled once and then only read.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.ICanHaveParentContainer;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Besides selecting, the class uses the ICanHaveParentContainer helper setParentContainerIfExists
 * when RRC message info arrives with the data.
 */
public class RrcSelector implements ISelector, ICanHaveParentContainer {

    /**
     * The leading space is part of the match, so containsRrc only accepts text where RRC follows a
     * space: "Send RRCConnectionSetup PDU" matches, but text starting with "RRCConnectionSetup"
     * has no preceding space and does not.
     */
    private static final String RRC_PROTOCOL_NAME = " RRC";

    private static final String PDU_CAPITALS = "PDU";

    public static final String PROTOCOL = "protocol";

    public static final String RRC_MESSAGE = "RRC_MESSAGE";

    private static final String UE_CAPABILITY_RAT_CONTAINER = "ueCapabilityRAT-Container";

    /**
     * Group 1 is the run of non-space characters right after the first "RRC" found; for "Send
     * RRCConnectionSetup PDU" it yields "ConnectionSetup". At least one character must follow, so
     * a bare trailing "RRC" gives no match.
     */
    private static final Pattern RRC_MESSAGE_PATTERN = Pattern.compile("RRC([^\\s]+)");

    /**
     * Maps LTE event name suffixes to the RRC container type used to decode them; many keys share
     * one value, and handleLteEvent matches keys with endsWith rather than by exact lookup.
     */
    private static final Map<String, String> RRC_MESSAGES = new HashMap<>();

    static {
        // Every key begins with "RRC_" and no key contains "RRC_" later on, so one event name can
        // end with at most one key, which keeps the HashMap iteration order from affecting the
        // result.
        RRC_MESSAGES.put("RRC_SECURITY_MODE_COMPLETE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_SECURITY_MODE_COMMAND", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_SECURITY_MODE_FAILURE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_ENQUIRY", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_ENQUIRY_NB", RrcMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_INFORMATION", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_INFORMATION_NB", RrcMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_NB", RrcMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_COMPLETE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_COMPLETE_NB", RrcMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CSFB_PARAMETERS_REQUEST_CDMA2000", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CSFB_PARAMETERS_RESPONSE_CDMA2000", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_DL_INFORMATION_TRANSFER", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_DL_INFORMATION_TRANSFER_NB", RrcMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UL_INFORMATION_TRANSFER", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UL_INFORMATION_TRANSFER_NB", RrcMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UE_INFORMATION_REQUEST", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_INFORMATION_RESPONSE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_LOGGED_MEASUREMENT_CONFIGURATION", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_IN_DEVICE_COEX_INDICATION", RrcMessage.UL_DCCH_Message.getName());

        RRC_MESSAGES.put("RRC_CONNECTION_SETUP", RrcMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_NB", RrcMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_COMPLETE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_COMPLETE_NB", RrcMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REQUEST", RrcMessage.UL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REQUEST_NB", RrcMessage.UL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RELEASE", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RELEASE_NB", RrcMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REJECT", RrcMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REJECT_NB", RrcMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT", RrcMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_NB", RrcMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_COMPLETE", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_COMPLETE_NB", RrcMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REQUEST", RrcMessage.UL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REQUEST_NB", RrcMessage.UL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REJECT", RrcMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REJECT_NB", RrcMessage.DL_CCCH_Message_NB.getName());

        RRC_MESSAGES.put("RRC_UL_HANDOVER_PREPARATION_TRANSFER", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_HANDOVER_FROM_EUTRA_PREPARATION_REQUEST", RrcMessage.DL_DCCH_Message.getName());

        RRC_MESSAGES.put("RRC_INTER_FREQ_RSTD_MEASUREMENT_INDICATION", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MEASUREMENT_REPORT", RrcMessage.UL_DCCH_Message.getName());

        RRC_MESSAGES.put("RRC_MASTER_INFORMATION_BLOCK", RrcMessage.BCCH_BCH_Message.getName());
        RRC_MESSAGES.put("RRC_MASTER_INFORMATION_BLOCK_NB", RrcMessage.BCCH_BCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION", RrcMessage.BCCH_DL_SCH_Message.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_NB", RrcMessage.BCCH_DL_SCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_BLOCK_TYPE_1", RrcMessage.BCCH_DL_SCH_Message.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_BLOCK_TYPE_1_NB", RrcMessage.BCCH_DL_SCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_BLOCK_TYPE_2", RrcMessage.BCCH_DL_SCH_Message.getName());

        RRC_MESSAGES.put("RRC_MOBILITY_FROM_E_UTRA_COMMAND", RrcMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MOBILITY_FROM_E_UTRA_COMMAND_EXT", RrcMessage.DL_DCCH_Message.getName());

        RRC_MESSAGES.put("RRC_MBMS_INTEREST_INDICATION", RrcMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MBSFNAREA_CONFIGURATION", RrcMessage.MCCH_Message.getName());

        RRC_MESSAGES.put("RRC_SCG_FAILURE_INFORMATION_NR", RrcMessage.UL_DCCH_Message.getName());

    }

    /**
     * Name of the field that holds the decoded ASN.1 PDU in the S1AP, RRC and X2AP layers.
     */
    private static final String PDU = "pdu";

    /**
     * Attached message info wins over the layer: with "RRC" info, isMatch takes it via
     * removeMessageInfo and accepts, and with "NR_RRC" info it rejects without looking at the
     * layer at all. The null check on layer comes only after these two cases, since neither needs
     * it.
     */
    @Override
    public boolean isMatch(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        if (dataInfo.hasMessageInfo("RRC")) {
            MessageInfo info = dataInfo.removeMessageInfo();
            context.set(RRC_MESSAGE, info.getMessage());

            setParentContainerIfExists(context, info);

            return true;
        } else if (dataInfo.hasMessageInfo("NR_RRC")) {
            return false;
        } else {
            if (layer == null) {
                return false;
            }
            // Layer names are compared exactly and case-sensitively; any name not listed here
            // falls through to false.
            if ("CPP".equals(layer.getName())) {
                return handleCpp(layer, context);
            } else if ("LTEEvent".equals(layer.getName())) {
                return handleLteEvent(layer, context);
            } else if ("S1AP".equals(layer.getName())) {
                return handleS1ap(layer, context);
            } else if ("RRC".equals(layer.getName())) {
                return handleRrc(layer, context);
            } else if ("X2AP".equals(layer.getName())) {
                return handleX2ap(layer, context);
            } else if ("Wavejudge".equals(layer.getName())) {
                return handleWavejudge(layer, context);
            } else if ("RLC".equals(layer.getName())) {
                return handleRlc(layer, context);
            } else if ("PDCP".equals(layer.getName())) {
                return handlePdcp(layer, context);
            } else if ("CTF".equals(layer.getName())) {
                return handleCtfAndTriPayload(layer, context);
            } else if ("TRI".equals(layer.getName())) {
                return handleCtfAndTriPayload(layer, context);
            }
        }
        return false;
    }

    /**
     * The first field of the layer is treated as the trace point; a positive trace point check
     * decides first, otherwise the trace point's "msg" text is scanned with containsRrc.
     */
    private boolean handleCtfAndTriPayload(final Layer layer, final MessageContext context) {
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
        return containsRrc(field, context);
    }

    /**
     * Accepts only when the trace point name contains "RRC" and its rat_type is "EUTRA"; the
     * asn_type text has hyphens turned into underscores, so "UL-DCCH-Message" is stored as
     * "UL_DCCH_Message". A missing rat_type field or a missing asn_type field gives false.
     */
    private boolean checkTracePoint(final IField tracePointField, final MessageContext context) {
        String tracePoint = tracePointField.getName();
        if (tracePoint.contains("RRC")) {
            IField ratTypeField = tracePointField.getField("rat_type");
            if (ratTypeField != null && ratTypeField.getValue(String.class).equals("EUTRA")) {
                IField asnTypeField = tracePointField.getField("asn_type");
                if (asnTypeField == null) {
                    return false;
                }
                String nrRrcMessage = asnTypeField.getValue(String.class).replace("-", "_");
                context.set(RRC_MESSAGE, nrRrcMessage);
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both " RRC" and "PDU" in the text. It returns true even when the pattern finds nothing
     * to capture, for example text ending in " RRC PDU", in which case RRC_MESSAGE is left as it
     * was.
     */
    private boolean containsRrc(final IField messageField, final MessageContext context) {
        String message = messageField.getValue(String.class);
        if (message.contains(RRC_PROTOCOL_NAME) && message.contains(PDU_CAPITALS)) {
            Matcher matcher = RRC_MESSAGE_PATTERN.matcher(message);
            if (matcher.find()) {
                String rrcMessage = matcher.group(1);
                context.set(RRC_MESSAGE, rrcMessage);
            }
            return true;
        }
        return false;
    }

    /**
     * Requires a non-null parent layer, since getParent() is used directly. Accepts only under a
     * Wavejudge parent whose wavejudgeData has layer 3 and whose dataPdcp has pdcpPlane 0, then
     * picks the type from dataPdcp's channel numbers.
     */
    private boolean handlePdcp(final Layer layer, final MessageContext context) {
        if ("Wavejudge".equals(layer.getParent().getName())) {
            Field wavejudgeData = layer.getParent().getField("wavejudgeData");
            if (wavejudgeData != null) {
                Field wavejudgeDataLayer = wavejudgeData.getField("layer");
                if (wavejudgeDataLayer.getValue(int.class) == 3) {
                    Field dataPdcpDataLayer = wavejudgeData.getField("dataPdcp");
                    Field pdcpPlane = dataPdcpDataLayer.getField("pdcpPlane");
                    if (pdcpPlane.getValue(int.class) == 0) {
                        setRrcMessage(context, dataPdcpDataLayer);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Three cases, tried in order: a Wavejudge parent with wavejudgeData layer 2 and rlcMode 0
     * uses dataRlc; a Wavejudge grandparent with layer 1 uses dataMac; otherwise the
     * "rlc.nextProtocol" context entry equal to "RRC" selects PCCH_Message.
     */
    private boolean handleRlc(final Layer layer, final MessageContext context) {
        if ("Wavejudge".equals(layer.getParent().getName())) {
            Field wavejudgeData = layer.getParent().getField("wavejudgeData");
            if (wavejudgeData != null) {

                Field wavejudgeDataLayer = wavejudgeData.getField("layer");
                if (wavejudgeDataLayer.getValue(int.class) == 2) {

                    Field dataRlcDataLayer = wavejudgeData.getField("dataRlc");
                    Field rlcMode = dataRlcDataLayer.getField("rlcMode");
                    if (rlcMode.getValue(int.class) == 0) {
                        setRrcMessage(context, dataRlcDataLayer);
                        return true;
                    }
                }
            }
        } else if (layer.getParent().getParent() != null && "Wavejudge".equals(layer.getParent().getParent().getName())) {
            Field wavejudgeData = layer.getParent().getParent().getField("wavejudgeData");
            if (wavejudgeData != null) {
                Field wavejudgeDataLayer = wavejudgeData.getField("layer");
                if (wavejudgeDataLayer.getValue(int.class) == 1) {
                    Field dataRlcDataLayer = wavejudgeData.getField("dataMac");
                    setRrcMessage(context, dataRlcDataLayer);
                    return true;
                }
            }
        } else if ("RLC".equals(layer.getName())) {
            if ("RRC".equals(context.get("rlc.nextProtocol"))) {
                context.set(RRC_MESSAGE, RrcMessage.PCCH_Message.getName());
                return true;
            }
        }
        return false;
    }

    /**
     * The layer is expected to have a "message" text field; it is passed straight to containsRrc.
     */
    private boolean handleCpp(final Layer layer, final MessageContext context) {
        Field field = layer.getField("message");
        return containsRrc(field, context);
    }

    /**
     * Only wavejudgeData layer 4 is handled here; the RLC and PDCP handlers cover layers 1 to 3
     * when those layers sit under a Wavejudge layer.
     */
    private boolean handleWavejudge(final Layer layer, final MessageContext context) {
        Field wavejudgeData = layer.getField("wavejudgeData");
        if (wavejudgeData != null) {
            Field wavejudgeDataLayer = wavejudgeData.getField("layer");
            if (wavejudgeDataLayer.getValue(int.class) == 4) {
                Field dataRrcDataLayer = wavejudgeData.getField("dataRrc");
                setRrcMessage(context, dataRrcDataLayer);
                return true;
            }
        }
        return false;
    }

    // Picks the RRC message type from the physical, transport and logical channel numbers
    private void setRrcMessage(final MessageContext context, final Field dataRrcDataLayer) {
        int physicalChannel = dataRrcDataLayer.getField("physicalChannel").getValue(int.class);
        int transportChannel = dataRrcDataLayer.getField("transportChannel").getValue(int.class);
        Field logicalChannelField = dataRrcDataLayer.getField("logicalChannel");
        // An absent logicalChannel field counts as 1, so physical 0 and transport 0 with no
        // logical channel give BCCH_BCH_Message, and physical 4 with transport 1 gives
        // BCCH_DL_SCH_Message.
        int logicalChannel;
        if (logicalChannelField != null) {
            logicalChannel = logicalChannelField.getValue(int.class);
        } else {
            logicalChannel = 1;
        }

        // Branches are tried top to bottom and the first match wins; when none matches, the
        // context is left unchanged although the callers still return true.
        if (physicalChannel == 7 && transportChannel == 4 && (logicalChannel == 3 || logicalChannel == 0)) {
            context.set(RRC_MESSAGE, RrcMessage.UL_CCCH_Message.getName());
        } else if (physicalChannel == 7 && transportChannel == 4 && logicalChannel == 5) {
            context.set(RRC_MESSAGE, RrcMessage.UL_DCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && logicalChannel == 1) {
            context.set(RRC_MESSAGE, RrcMessage.BCCH_DL_SCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && (logicalChannel == 3 || logicalChannel == 0)) {
            context.set(RRC_MESSAGE, RrcMessage.DL_CCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && logicalChannel == 5) {
            context.set(RRC_MESSAGE, RrcMessage.DL_DCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 2) {
            context.set(RRC_MESSAGE, RrcMessage.PCCH_Message.getName());
        } else if (physicalChannel == 0 && transportChannel == 0 && logicalChannel == 1) {
            context.set(RRC_MESSAGE, RrcMessage.BCCH_BCH_Message.getName());
        } else if (logicalChannel == 4) {
            context.set(RRC_MESSAGE, RrcMessage.MCCH_Message.getName());
        } else if (physicalChannel == 5 && transportChannel == 3 && logicalChannel == 7) {
            context.set(RRC_MESSAGE, RrcMessage.MCCH_Message.getName());
        }
    }

    /**
     * Walks every field of the event layer and stops at the first field whose name contains "RRC"
     * and ends with a RRC_MESSAGES key; a field named "X_RRC_MEASUREMENT_REPORT" sets
     * UL_DCCH_Message.
     */
    private boolean handleLteEvent(final Layer layer, final MessageContext context) {
        for (IField field : layer.getFields()) {
            String eventName = field.getName();
            if (eventName.contains("RRC")) {
                for (String rrcMessage : RRC_MESSAGES.keySet()) {
                    if (eventName.endsWith(rrcMessage)) {
                        context.set(RRC_MESSAGE, RRC_MESSAGES.get(rrcMessage));
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The layer must have a "pdu" field, since its value is used without a null check. Container
     * fields are searched in this order and the first one found decides; a "RadioType" of "NB" in
     * the context picks the NB variants of the handover preparation and radio capability types.
     */
    private boolean handleS1ap(final Layer layer, final MessageContext context) {
        Asn1Type pdu = (Asn1Type) layer.getField(PDU).getValue(Asn1Type.class);
        if (ObjectiveSearcher.hasField("SourceeNB-ToTargeteNB-TransparentContainer", pdu)) {
            if ("NB".equals(context.get("RadioType"))) {
                context.set(RRC_MESSAGE, RrcMessage.HandoverPreparationInformation_NB.getName());
            } else {
                context.set(RRC_MESSAGE, RrcMessage.HandoverPreparationInformation.getName());
            }
            return true;
        } else if (ObjectiveSearcher.hasField("TargeteNB-ToSourceeNB-TransparentContainer", pdu)) {
            context.set(RRC_MESSAGE, RrcMessage.HandoverCommand.getName());
            return true;
        } else if (ObjectiveSearcher.hasField(UE_CAPABILITY_RAT_CONTAINER, pdu)) {
            context.set(RRC_MESSAGE, RrcMessage.UE_EUTRA_Capability.getName());
            return true;
        } else if (ObjectiveSearcher.hasField("UERadioCapability", pdu)) {
            if ("NB".equals(context.get("RadioType"))) {
                context.set(RRC_MESSAGE, RrcMessage.UERadioAccessCapabilityInformation_NB.getName());
            } else {
                context.set(RRC_MESSAGE, RrcMessage.UERadioAccessCapabilityInformation.getName());
            }
            return true;
        }
        return false;
    }

    /**
     * Only an RRC PDU that holds a nested handoverCommandMessage is accepted, and its content is
     * decoded as DL_DCCH_Message; every other RRC layer is rejected here.
     */
    private boolean handleRrc(final Layer layer, final MessageContext context) {
        Asn1Type pdu = (Asn1Type) layer.getField(PDU).getValue(Asn1Type.class);
        if (ObjectiveSearcher.hasField("handoverCommandMessage", pdu)) {
            context.set(RRC_MESSAGE, RrcMessage.DL_DCCH_Message.getName());
            return true;
        }
        return false;
    }

    /**
     * Mirrors the S1AP handover handling but has no NB variant; an "rRC-Context" field is checked
     * first, then the target-to-source container.
     */
    private boolean handleX2ap(final Layer layer, final MessageContext context) {
        Asn1Type pdu = (Asn1Type) layer.getField(PDU).getValue(Asn1Type.class);
        if (ObjectiveSearcher.hasField("rRC-Context", pdu)) {
            context.set(RRC_MESSAGE, RrcMessage.HandoverPreparationInformation.getName());
            return true;
        } else if (ObjectiveSearcher.hasField("TargeteNBtoSource-eNBTransparentContainer", pdu)) {
            context.set(RRC_MESSAGE, RrcMessage.HandoverCommand.getName());
            return true;
        }
        return false;
    }

}
