/*
 * Decides whether a layer carries an RRC message of the Verizon ASN.1 variant and, if so, stores
 * the name of the top-level RRC message type to decode in the message context under RRC_MESSAGE.
 * isMatch first takes a message info entry tagged RRCVerizon, then dispatches on the current
 * layer's name to one handler per carrier layer. Handlers infer the type from a text field, from
 * channel numbers in Wavejudge data, from the names of LTE event fields, or from container fields
 * found inside an ASN.1 PDU. A handler can claim a layer by returning true while leaving the
 * context unchanged, when its text or channel checks find no specific type.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.RAT_Type;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state: the lookup map is static, filled once during class initialization and
 * only read afterwards, so a single instance can serve any number of layers.
 */
public class RrcVerizonSelector implements ISelector {

    /**
     * Context key under which every handler stores the chosen message type name; the value is a
     * RrcVerizonMessage name or, on the text path, a substring cut from the message.
     */
    public static final String RRC_MESSAGE = "RRC_MESSAGE";
    public static final String PROTOCOL = "protocol";
    private static final String PDU_CAPITALS = "PDU";
    private static final String UE_CAPABILITY_RAT_CONTAINER = "ueCapabilityRAT-Container";

    /**
     * Captures the run of non-whitespace characters right after the first "RRC" that has at least
     * one, so "RRC_CONNECTION_SETUP PDU" yields "_CONNECTION_SETUP", with the leading underscore
     * kept.
     */
    private static final Pattern RRC_MESSAGE_PATTERN = Pattern.compile("RRC([^\\s]+)");
    /**
     * Maps LTE event name suffixes to top-level message types; keys ending in _NB map to the NB
     * variants, and several keys share one type, such as every uplink dedicated message mapping to
     * UL_DCCH_Message.
     */
    private static final Map<String, String> RRC_MESSAGES = new HashMap<String, String>();
    private static final String PDU = "pdu";

    static {
        RRC_MESSAGES.put("RRC_SECURITY_MODE_COMPLETE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_SECURITY_MODE_COMMAND", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_SECURITY_MODE_FAILURE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_ENQUIRY", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_ENQUIRY_NB", RrcVerizonMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_INFORMATION", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_CAPABILITY_INFORMATION_NB", RrcVerizonMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_NB", RrcVerizonMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_COMPLETE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RECONFIGURATION_COMPLETE_NB", RrcVerizonMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CSFB_PARAMETERS_REQUEST_CDMA2000", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CSFB_PARAMETERS_RESPONSE_CDMA2000", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_DL_INFORMATION_TRANSFER", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_DL_INFORMATION_TRANSFER_NB", RrcVerizonMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UL_INFORMATION_TRANSFER", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UL_INFORMATION_TRANSFER_NB", RrcVerizonMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UE_INFORMATION_REQUEST", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_UE_INFORMATION_RESPONSE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP", RrcVerizonMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_NB", RrcVerizonMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_COMPLETE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_SETUP_COMPLETE_NB", RrcVerizonMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REQUEST", RrcVerizonMessage.UL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REQUEST_NB", RrcVerizonMessage.UL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RELEASE", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RELEASE_NB", RrcVerizonMessage.DL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REJECT", RrcVerizonMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_REJECT_NB", RrcVerizonMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT", RrcVerizonMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_NB", RrcVerizonMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_COMPLETE", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_COMPLETE_NB", RrcVerizonMessage.UL_DCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REQUEST", RrcVerizonMessage.UL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REQUEST_NB", RrcVerizonMessage.UL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REJECT", RrcVerizonMessage.DL_CCCH_Message.getName());
        RRC_MESSAGES.put("RRC_CONNECTION_RE_ESTABLISHMENT_REJECT_NB", RrcVerizonMessage.DL_CCCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_UL_HANDOVER_PREPARATION_TRANSFER", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_HANDOVER_FROM_EUTRA_PREPARATION_REQUEST", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_INTER_FREQ_RSTD_MEASUREMENT_INDICATION", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MEASUREMENT_REPORT", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MASTER_INFORMATION_BLOCK", RrcVerizonMessage.BCCH_BCH_Message.getName());
        RRC_MESSAGES.put("RRC_MASTER_INFORMATION_BLOCK_NB", RrcVerizonMessage.BCCH_BCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION", RrcVerizonMessage.BCCH_DL_SCH_Message.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_NB", RrcVerizonMessage.BCCH_DL_SCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_BLOCK_TYPE_1", RrcVerizonMessage.BCCH_DL_SCH_Message.getName());
        RRC_MESSAGES.put("RRC_SYSTEM_INFORMATION_BLOCK_TYPE_1_NB", RrcVerizonMessage.BCCH_DL_SCH_Message_NB.getName());
        RRC_MESSAGES.put("RRC_MOBILITY_FROM_E_UTRA_COMMAND", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MOBILITY_FROM_E_UTRA_COMMAND_EXT", RrcVerizonMessage.DL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MBMS_INTEREST_INDICATION", RrcVerizonMessage.UL_DCCH_Message.getName());
        RRC_MESSAGES.put("RRC_MBSFNAREA_CONFIGURATION", RrcVerizonMessage.MCCH_Message.getName());
    }

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {

        // Checked before the layer so it works even when layer is null; removeMessageInfo consumes
        // the entry, so the same entry cannot claim a second layer.
        if (dataInfo.hasMessageInfo("RRCVerizon")) {
            MessageInfo messageInfo = dataInfo.removeMessageInfo();
            context.set(RRC_MESSAGE, messageInfo.getMessage());
            return true;
        }

        if (layer == null) {
            return false;
        }

        // Names are compared exactly and case-sensitively; CTF and TRI share one handler, and any
        // other name is rejected.
        if ("CPP".equals(layer.getName())) {
            return handleCpp(layer, context);
        } else if ("LTEEvent".equals(layer.getName())) {
            return handleLteEvent(layer, context);
        } else if ("S1AP".equals(layer.getName())) {
            return handleS1ap(layer, context);
        } else if ("RRCVerizon".equals(layer.getName())) {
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
        } else {
            return false;
        }
    }

    /**
     * Reads the "msg" subfield of the layer's first field; if either is absent the layer is
     * rejected without touching the context.
     */
    private boolean handleCtfAndTriPayload(Layer layer, MessageContext context) {
        IField firstField = layer.getField(0);
        if (firstField == null) {
            return false;
        }
        IField field = firstField.getField("msg");
        if (field == null) {
            return false;
        }

        return containsRrc(field, context);

    }

    /**
     * Both "RRC" and "PDU" must appear, case-sensitively. When they do, the layer is claimed even
     * if the pattern finds nothing: for "RRC PDU" the only "RRC" is followed by a space, so find
     * fails, true is returned and RRC_MESSAGE keeps whatever it held before.
     */
    private boolean containsRrc(IField messageField, MessageContext context) {
        String messageString = (String) messageField.getValue(String.class);
        if (messageString.contains("RRC") && messageString.contains(PDU_CAPITALS)) {
            Matcher matcher = RRC_MESSAGE_PATTERN.matcher(messageString);
            if (matcher.find()) {
                String message = matcher.group(1);

                context.set(RRC_MESSAGE, message);
            }
            return true;
        }
        return false;
    }

    /**
     * Only a PDCP layer whose parent is named Wavejudge can match, and the parent is read without
     * a null check, so one is expected. The Wavejudge "layer" value must be 3 and pdcpPlane must
     * be 0; the channel numbers are then taken from the dataPdcp group.
     */
    private boolean handlePdcp(Layer layer, MessageContext context) {

        if ("Wavejudge".equals(layer.getParent().getName())) {
            Field dataField = layer.getParent().getField("wavejudgeData");
            if (dataField != null) {
                Field field = dataField.getField("layer");
                int value = (int) field.getValue(int.class);
                if (value == 3) {
                    Field field2 = dataField.getField("dataPdcp");

                    Field field3 = field2.getField("pdcpPlane");
                    int value3 = (int) field3.getValue(int.class);

                    if (value3 == 0) {
                        setRrcMessage(context, field2);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Tries three cases in order, and only the first whose structural test holds is used: a
     * Wavejudge parent with layer value 2 and rlcMode 0 reads channels from dataRlc; a Wavejudge
     * grandparent with layer value 1 reads channels from dataMac; otherwise rlc.nextProtocol set
     * to RRCVerizon in the context selects PCCH_Message. Because these are else-if branches, a
     * Wavejudge parent whose checks fail never reaches the context test.
     */
    private boolean handleRlc(Layer layer, MessageContext context) {

        if ("Wavejudge".equals(layer.getParent().getName())) {
            Field dataField = layer.getParent().getField("wavejudgeData");

            if (dataField != null) {
                Field field = dataField.getField("layer");
                int value = (int) field.getValue(int.class);
                if (value == 2) {
                    Field field2 = dataField.getField("dataRlc");
                    Field field3 = field2.getField("rlcMode");
                    int value3 = (int) field3.getValue(int.class);

                    if (value3 == 0) {
                        setRrcMessage(context, field2);
                        return true;
                    }
                }
            }

        } else if ((layer.getParent().getParent() != null) && "Wavejudge".equals(layer.getParent().getParent().getName())) {
            Field dataField = layer.getParent().getParent().getField("wavejudgeData");

            if (dataField != null) {
                Field field = dataField.getField("layer");
                int value = (int) field.getValue(int.class);
                if (value == 1) {
                    Field field2 = dataField.getField("dataMac");
                    setRrcMessage(context, field2);
                    return true;
                }
            }

        } else if ("RLC".equals(layer.getName()) && "RRCVerizon".equals(context.get("rlc.nextProtocol"))) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.PCCH_Message.getName());
            return true;
        }

        return false;
    }

    /**
     * Same text test as the CTF and TRI path, applied to the layer's "message" field instead of a
     * nested "msg".
     */
    private boolean handleCpp(Layer layer, MessageContext context) {
        Field field = layer.getField("message");
        return containsRrc(field, context);
    }

    /**
     * Claims the Wavejudge layer itself only when its "layer" value is 4, pairing with the dataRrc
     * group, just as 3 pairs with dataPdcp, 2 with dataRlc and 1 with dataMac in the handlers
     * above.
     */
    private boolean handleWavejudge(Layer layer, MessageContext context) {
        Field dataField = layer.getField("wavejudgeData");
        if (dataField != null) {
            Field field = dataField.getField("layer");
            int value = ((Integer) field.getValue(int.class)).intValue();
            if (value == 4) {
                Field field2 = dataField.getField("dataRrc");
                setRrcMessage(context, field2);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the physical, transport and logical channel numbers of a Wavejudge data group to a
     * message type, with the first matching branch winning. physicalChannel and transportChannel
     * must be present; only logicalChannel is optional. If no branch matches, nothing is set, yet
     * every caller still returns true.
     */
    private void setRrcMessage(MessageContext context, Field field2) {
        int physicalChannel = ((Integer) field2.getField("physicalChannel").getValue(int.class)).intValue();
        int transportChannel = ((Integer) field2.getField("transportChannel").getValue(int.class)).intValue();
        Field logicalField = field2.getField("logicalChannel");
        // With no logical field, physical 4 and transport 1 resolve to BCCH_DL_SCH_Message, and
        // physical 0 and transport 0 to BCCH_BCH_Message.
        int logicalChannel = 1; // default when no logical channel field is present
        if (logicalField != null) {
            logicalChannel = ((Integer) logicalField.getValue(int.class)).intValue();
        }

        if (physicalChannel == 7 && transportChannel == 4 && (logicalChannel == 3 || logicalChannel == 0)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.UL_CCCH_Message.getName());
        } else if (physicalChannel == 7 && transportChannel == 4 && logicalChannel == 5) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.UL_DCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && logicalChannel == 1) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.BCCH_DL_SCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && (logicalChannel == 3 || logicalChannel == 0)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.DL_CCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 1 && logicalChannel == 5) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.DL_DCCH_Message.getName());
        } else if (physicalChannel == 4 && transportChannel == 2) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.PCCH_Message.getName());
        } else if (physicalChannel == 0 && transportChannel == 0 && logicalChannel == 1) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.BCCH_BCH_Message.getName());
        } else if (logicalChannel == 4) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.MCCH_Message.getName());
        } else if (physicalChannel == 5 && transportChannel == 3 && logicalChannel == 7) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.MCCH_Message.getName());
        }
    }

    /**
     * Scans the event fields in collection order and stops at the first field whose name contains
     * RRCVerizon and ends with a map key. A field that contains RRCVerizon but ends with no key
     * does not stop the scan.
     */
    private boolean handleLteEvent(Layer layer, MessageContext context) {
        Collection<IField> fields = layer.getFields();
        Iterator<IField> iterator = fields.iterator();
        while (iterator.hasNext()) {
            IField field = iterator.next();
            String name = field.getName();
            if (name.contains("RRCVerizon")) {
                // Every key starts with RRC_ and none contains RRC_ a second time, so no key is a
                // suffix of another; a name ends with at most one key, and HashMap iteration order
                // cannot change the result.
                Set<String> set = RRC_MESSAGES.keySet();
                Iterator<String> iterator2 = set.iterator();
                while (iterator2.hasNext()) {
                    String key = iterator2.next();
                    if (name.endsWith(key)) {
                        context.set(RRC_MESSAGE, RRC_MESSAGES.get(key));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Searches the S1AP PDU for container fields in a fixed order and takes the first hit. The PDU
     * field is read without a null check, so it must exist. A RadioType of "NB" in the context
     * picks the NB variant only for handover preparation and radio capability; HandoverCommand and
     * UE_EUTRA_Capability have no NB branch here.
     */
    private boolean handleS1ap(Layer layer, MessageContext context) {
        Field pduField = layer.getField(PDU);
        Asn1Type pdu = (Asn1Type) pduField.getValue(Asn1Type.class);

        if (ObjectiveSearcher.hasField("SourceeNB-ToTargeteNB-TransparentContainer", pdu)) {
            if ("NB".equals(context.get("RadioType"))) {
                context.set(RRC_MESSAGE, RrcVerizonMessage.HandoverPreparationInformation_NB.getName());
            } else {
                context.set(RRC_MESSAGE, RrcVerizonMessage.HandoverPreparationInformation.getName());
            }
            return true;
        } else if (ObjectiveSearcher.hasField("TargeteNB-ToSourceeNB-TransparentContainer", pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.HandoverCommand.getName());
            return true;
        } else if (ObjectiveSearcher.hasField(UE_CAPABILITY_RAT_CONTAINER, pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.UE_EUTRA_Capability.getName());
            return true;
        } else if (ObjectiveSearcher.hasField("UERadioCapability", pdu)) {
            if ("NB".equals(context.get("RadioType"))) {
                context.set(RRC_MESSAGE, RrcVerizonMessage.UERadioAccessCapabilityInformation_NB.getName());
            } else {
                context.set(RRC_MESSAGE, RrcVerizonMessage.UERadioAccessCapabilityInformation.getName());
            }
            return true;
        }

        return false;
    }

    /**
     * Applies to an RRC layer that itself carries a PDU, to find a message nested inside it; the
     * checks run in order and the first hit wins.
     */
    private boolean handleRrc(Layer layer, MessageContext context) {
        Field pduField = layer.getField(PDU);

        Asn1Type pdu = (Asn1Type) pduField.getValue(Asn1Type.class);
        // The capability container counts only when the PDU's rat-Type equals the eutra value;
        // otherwise the search moves on, so a non-EUTRA container inside a capability information
        // PDU still resolves through ue-RadioAccessCapabilityInfo.
        if (ObjectiveSearcher.hasField(UE_CAPABILITY_RAT_CONTAINER, pdu) && RAT_Type.eutra().equals(ObjectiveSearcher.getField("rat-Type", pdu))) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.UE_EUTRA_Capability.getName());
            return true;
        }
        if (ObjectiveSearcher.hasField("ue-RadioAccessCapabilityInfo", pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.UECapabilityInformation.getName());
            return true;
        }
        // A handover command wraps a downlink dedicated message, so the nested content is decoded
        // as DL_DCCH_Message rather than as a handover command again.
        if (ObjectiveSearcher.hasField("handoverCommandMessage", pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.DL_DCCH_Message.getName());
            return true;
        }

        return false;
    }

    /**
     * X2AP carries the same handover containers as S1AP under different field names; unlike
     * handleS1ap, no RadioType check is made, so rRC-Context always maps to the non-NB
     * HandoverPreparationInformation.
     */
    private boolean handleX2ap(Layer layer, MessageContext context) {
        Field pduField = layer.getField(PDU);
        Asn1Type pdu = (Asn1Type) pduField.getValue(Asn1Type.class);

        if (ObjectiveSearcher.hasField("rRC-Context", pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.HandoverPreparationInformation.getName());
            return true;
        }
        if (ObjectiveSearcher.hasField("TargeteNBtoSource-eNBTransparentContainer", pdu)) {
            context.set(RRC_MESSAGE, RrcVerizonMessage.HandoverCommand.getName());
            return true;
        }

        return false;
    }
}
