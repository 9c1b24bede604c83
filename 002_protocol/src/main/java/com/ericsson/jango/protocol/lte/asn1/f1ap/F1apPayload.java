package com.ericsson.jango.protocol.lte.asn1.f1ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.Asn1MessageNameFinder;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The F1AP payload handler gets the child payload of the F1AP protocol.
 */
public class F1apPayload implements IMultiPayload {

    private static final String RRC_CONTAINER_NAME = "RRCContainer";
    /**
     * Trailing integrity bytes cut from DCCH RRC containers before they are handed to NR RRC.
     */
    private static final int MAC_INTEGRITY_VERIFICATION_LENGTH = 4;
    /**
     * Leading PDCP header bytes cut from DCCH RRC containers.
     */
    private static final int PDCP_HEADER_LENGTH = 2;
    private static final List<String> F1AP_ERICSSON_PDU_FIELD_NAMES = List.of("unprotectedMsg");
    /**
     * Maps the F1AP message name to the NR RRC message type carried in its RRCContainer; a name
     * not listed gets no container payload.
     */
    private static final Map<String, NrRrcMessage> messageNameToContainer = Map.of(
            "InitialULRRCMessageTransfer", NrRrcMessage.UL_CCCH_Message,
            "ULRRCMessageTransfer", NrRrcMessage.UL_DCCH_Message,
            "DLRRCMessageTransfer", NrRrcMessage.DL_DCCH_Message
    );


    /**
     * @see com.ericsson.jango.core.payload.IMultiPayload#process(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    public List<IDataInfo> process(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        final List<IDataInfo> payloadDataInfos = new ArrayList<>();

        // Unlike the E1AP handler, a null pdu is not checked here; it goes on to every field
        // search.
        final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        // The Ericsson PDU children come first in the result, with the NR RRC children after them.
        List<IDataInfo> f1apEricssonPduDataInfos = getF1apEricssonPduPayload(layer, dataInfo, pdu);
        if (!f1apEricssonPduDataInfos.isEmpty()) {
            payloadDataInfos.addAll(f1apEricssonPduDataInfos);
        }

        List<IDataInfo> nrRrcDataInfo = getNrRrcPayload(layer, dataInfo, pdu);
        if (!nrRrcDataInfo.isEmpty()) {
            payloadDataInfos.addAll(nrRrcDataInfo);
        }

        return payloadDataInfos;

    }

    /**
     * Each unprotectedMsg found is handed back to F1AP as the Ericsson PDU message.
     */
    private List<IDataInfo> getF1apEricssonPduPayload(final Layer layer, final IDataInfo dataInfo, final Asn1Type pdu) {
        final List<IDataInfo> dataInfos = new ArrayList<>();
        for (final String fieldName : F1AP_ERICSSON_PDU_FIELD_NAMES) {
            addField(fieldName, "F1AP", F1apMessage.F1AP_ERICSSON_PDU.getName(), dataInfos, pdu, layer, dataInfo);
        }
        return dataInfos;
    }


    /**
     * Extract any NrRrc messages from the pdu.
     *
     * @param layer to set the data to
     * @param dataInfo to create new data from
     * @param pdu to extract the children from
     * @return List of extracted NrRrc messages
     */
    private List<IDataInfo> getNrRrcPayload(final Layer layer, final IDataInfo dataInfo, final Asn1Type pdu) {
        final List<IDataInfo> dataInfos = new ArrayList<>();

        // A constant is passed as the name, so the contains check in the lookup always passes.
        NrRrcMessage rRCContainerMsgName = getMessageSentInRrcContainer(layer, RRC_CONTAINER_NAME);
        if (Objects.nonNull(rRCContainerMsgName)) {
            // addNrRrcContainerField returns null when the container is not an octet string.
            IDataInfo rrcContainerData = addNrRrcContainerField(RRC_CONTAINER_NAME, rRCContainerMsgName.getName(), pdu, layer, dataInfo);
            if (Objects.nonNull(rrcContainerData)) {
                dataInfos.add(rrcContainerData);
            }

        }
        // Each field is searched separately, and only its first octet-string match is used, so
        // repeats of the same field are dropped.
        addField("DUtoCURRCContainer", "NR_RRC", NrRrcMessage.CellGroupConfig.getName(), dataInfos, pdu, layer, dataInfo);
        addField("cellGroupConfig", "NR_RRC", NrRrcMessage.CellGroupConfig.getName(), dataInfos, pdu, layer, dataInfo);
        addField("measGapConfig", "NR_RRC", NrRrcMessage.MeasGapConfig.getName(), dataInfos, pdu, layer, dataInfo);
        addField("Ph-InfoSCG", "NR_RRC", NrRrcMessage.PH_InfoSCG.getName(), dataInfos, pdu, layer, dataInfo);
        addField("DRX-Config", "NR_RRC", NrRrcMessage.DRX_Config.getName(), dataInfos, pdu, layer, dataInfo);
        addField("Ph-InfoMCG", "NR_RRC", NrRrcMessage.PH_InfoMCG.getName(), dataInfos, pdu, layer, dataInfo);
        addField("MeasGapSharingConfig", "NR_RRC", NrRrcMessage.MeasGapSharingConfig.getName(), dataInfos, pdu, layer, dataInfo);
        addField("uE-CapabilityRAT-ContainerList", "NR_RRC", NrRrcMessage.UE_CapabilityRAT_ContainerList.getName(), dataInfos, pdu, layer, dataInfo);
        addField("cG-ConfigInfo", "NR_RRC", NrRrcMessage.CG_ConfigInfo.getName(), dataInfos, pdu, layer, dataInfo);
        addField("measConfig", "NR_RRC", NrRrcMessage.MeasConfig.getName(), dataInfos, pdu, layer, dataInfo);
        addField("HandoverPreparationInformation", "NR_RRC", NrRrcMessage.HandoverPreparationInformation.getName(), dataInfos, pdu, layer, dataInfo);
        addField("MeasurementTimingConfiguration", "NR_RRC", NrRrcMessage.MeasurementTimingConfiguration.getName(), dataInfos, pdu, layer, dataInfo);
        addField("UEAssistanceInformation", "NR_RRC", NrRrcMessage.UEAssistanceInformation.getName(), dataInfos, pdu, layer, dataInfo);
        addField("CG-Config", "NR_RRC", NrRrcMessage.CG_Config.getName(), dataInfos, pdu, layer, dataInfo);
        return dataInfos;
    }

    /**
     * Create a data info object with encoded NrRrc message from the given field.
     *
     * @param fieldName Name of the field containing an OctetString type of encoded NrRrc message
     * @param messageName Name of the NrRrc message to include in the message info
     * @param pdu to extract child field data from
     * @param layer to set data to
     * @param dataInfo to extract data from
     * @return data info object
     */
    IDataInfo addNrRrcContainerField(final String fieldName, final String messageName, final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo) {
        String protocol = "NR_RRC";
        final List<Asn1Type> foundFields = ObjectiveSearcher.getFields(fieldName, pdu);
        if (!foundFields.isEmpty()) {
            final Asn1Type payload = foundFields.get(0);
            if (payload instanceof Asn1OctetString) {
                byte[] data = ((Asn1OctetString) payload).value;
                // Only DCCH messages lose the PDCP header and trailing bytes; a CCCH container is
                // passed on unchanged.
                if ("DL_DCCH_Message".equals(messageName) || "UL_DCCH_Message".equals(messageName)) {
                    data = getMessageFromPdcpPdu(data);
                }
                final IDataInfo payloadDataInfo = dataInfo.create(layer, data);
                final MessageInfo messageInfo = new MessageInfo(protocol, messageName);
                messageInfo.setParentContainerName(fieldName);
                payloadDataInfo.setMessageInfo(messageInfo);
                return payloadDataInfo;
            }
        }
        return null;
    }

    /**
     * Add a field to the list of payloads
     *
     * @param fieldName - the name of the field to look up
     * @param protocol - the protocol
     * @param messageName - the messageName
     * @param dataInfos - the current payloads
     * @param pdu - the top asn1 type
     * @param layer - the layer;
     * @param dataInfo - the data info of the layer
     */
    private void addField(final String fieldName, final String protocol, final String messageName, final List<IDataInfo> dataInfos, final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo) {
        // Only the first match is used, and a match that is not an octet string is skipped without
        // error.
        final List<Asn1Type> foundFields = ObjectiveSearcher.getFields(fieldName, pdu);
        if (!foundFields.isEmpty()) {
            final Asn1Type payload = foundFields.get(0);
            if (payload instanceof Asn1OctetString) {
                final byte[] data = ((Asn1OctetString) payload).value;
                final IDataInfo payloadDataInfo = dataInfo.create(layer, data);
                final MessageInfo messageInfo = new MessageInfo(protocol, messageName);
                messageInfo.setParentContainerName(fieldName);
                payloadDataInfo.setMessageInfo(messageInfo);
                dataInfos.add(payloadDataInfo);
            }
        }
    }

    private byte[] getMessageFromPdcpPdu(byte[] data) {
        // For example, 10 bytes give 10 - 2 - 4 = 4 output bytes, taken from indexes 2 to 5. Input
        // shorter than 6 bytes gives a negative length, and new byte[] then throws
        // NegativeArraySizeException.
        int newDataLength = data.length - PDCP_HEADER_LENGTH - MAC_INTEGRITY_VERIFICATION_LENGTH;
        byte[] output = new byte[newDataLength];
        for (int i = PDCP_HEADER_LENGTH; i < data.length - MAC_INTEGRITY_VERIFICATION_LENGTH; ++i) {
            output[i - PDCP_HEADER_LENGTH] = data[i];
        }
        return output;
    }

    NrRrcMessage getMessageSentInRrcContainer(final Layer layer, final String fieldName) {
        // Returns null unless the field name contains RRCContainer.
        if (!fieldName.contains(RRC_CONTAINER_NAME)) {
            return null;
        }
        // Returns null when the message name is not in the map.
        final String messageName = Asn1MessageNameFinder.getMessageName(layer);
        return messageNameToContainer.get(messageName);
    }

}
