/*
 * Extracts the payloads nested inside a decoded NR RRC PDU and returns each one as a new data item
 * tagged with the protocol and message it should be decoded as. process reads the layer's "pdu"
 * field as an ASN.1 value and passes it to four extractors in a fixed order: UE capability
 * containers, 5GS NAS octet strings, the target RAT message container, and the capability request
 * filter. Each extractor appends to one shared list, so the result follows that call order, and
 * within an extractor it follows the order of the searcher's matches. Every item is built with
 * dataInfo.create from the raw octets and gets its MessageInfo before it is added.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3;

import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MobilityFromNRCommand_IEs_targetRAT_Type;
import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.RAT_Type;
import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_CapabilityRAT_Container;
import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_CapabilityRAT_ContainerList;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.rrc.RrcMessage;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NrRrcPayload implements IMultiPayload {

    /**
     * Field names searched for 5GS NAS octet strings. The constructor seeds the list with one
     * name, and handle5gsNas walks the whole list on every call.
     */
    private final List<String> nas5gsPayloadFields = new ArrayList<>();

    public NrRrcPayload() {
        nas5gsPayloadFields.add("dedicatedNAS-Message");
    }

    private static final String TARGET_RAT_MESSAGE_CONTAINER = "targetRAT-MessageContainer";
    private static final String UE_CAPABILITY_RAT_CONTAINER_LIST = "UE-CapabilityRAT-ContainerList";

    /**
     * Collects the payloads embedded in the NR RRC PDU (UE capabilities, 5GS NAS,
     * target RAT message container and capability request filter)
     */
    @Override
    public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo) {
        List<IDataInfo> payloadDataInfos = new ArrayList<>();
        Asn1Type pdu = (Asn1Type) layer.getField("pdu").getValue(Asn1Type.class);
        handleUeCapabilityRatContainer(pdu, layer, dataInfo, payloadDataInfos);
        handle5gsNas(pdu, layer, dataInfo, payloadDataInfos, nas5gsPayloadFields);
        handleTargetRATMessageContainer(pdu, layer, dataInfo, payloadDataInfos);
        List<IDataInfo> nrRrcDataInfo = getNrRrcPayload(layer, dataInfo, pdu);
        if (!nrRrcDataInfo.isEmpty()) {
            payloadDataInfos.addAll(nrRrcDataInfo);
        }
        return payloadDataInfos;
    }

    private void handle5gsNas(Asn1Type pdu, Layer layer, IDataInfo dataInfo, List<IDataInfo> payloadDataInfos,
            List<String> nas5gsPayloadFields) {
        // Each name may match several places in the PDU, and every octet-string match becomes its
        // own NAS item. Matches of any other type are skipped without notice. The field name is
        // used both as the message name and as the parent container name.
        for (String payloadField : nas5gsPayloadFields) {
            List<Asn1Type> payloads = ObjectiveSearcher.getFields(payloadField, pdu);
            if (!payloads.isEmpty()) {
                for (Asn1Type nas5gsPayload : payloads) {
                    if (nas5gsPayload instanceof Asn1OctetString) {
                        IDataInfo nas5gsDataInfo = dataInfo.create(layer, ((Asn1OctetString) nas5gsPayload).value);
                        MessageInfo messageInfo = new MessageInfo("5GS_NAS", payloadField);
                        messageInfo.setParentContainerName(payloadField);
                        nas5gsDataInfo.setMessageInfo(messageInfo);
                        payloadDataInfos.add(nas5gsDataInfo);
                    }
                }
            }
        }
    }

    private void handleTargetRATMessageContainer(Asn1Type pdu, Layer layer, IDataInfo dataInfo,
            List<IDataInfo> payloadDataInfos) {
        // The cast assumes the searcher yields an octet string for this name. If nothing is found,
        // the method returns and adds nothing.
        Asn1OctetString targetRATMessageContainer = (Asn1OctetString) ObjectiveSearcher.getField(TARGET_RAT_MESSAGE_CONTAINER, pdu);
        if (Objects.isNull(targetRATMessageContainer)) {
            return;
        }
        Asn1Type targetRATType = ObjectiveSearcher.getField("targetRAT-Type", pdu);
        // Only an E-UTRA target is extracted, and it is labelled as an LTE RRC DL-DCCH message.
        // For any other targetRAT-Type, including a missing one, the container is not added.
        if (MobilityFromNRCommand_IEs_targetRAT_Type.eutra().equals(targetRATType)) {
            IDataInfo payloadDataInfo = dataInfo.create(layer, targetRATMessageContainer.value);
            MessageInfo messageInfo = new MessageInfo("RRC", RrcMessage.DL_DCCH_Message.getName());
            messageInfo.setParentContainerName(TARGET_RAT_MESSAGE_CONTAINER);
            payloadDataInfo.setMessageInfo(messageInfo);
            payloadDataInfos.add(payloadDataInfo);
        }
    }

    private void handleUeCapabilityRatContainer(Asn1Type pdu, Layer layer, IDataInfo dataInfo,
            List<IDataInfo> payloadDataInfos) {
        UE_CapabilityRAT_ContainerList ueCapabilityRarContainerList = (UE_CapabilityRAT_ContainerList) ObjectiveSearcher.getField("UE-CapabilityRAT-ContainerList", pdu);
        // If the PDU has no capability container list, nothing is added.
        if (Objects.isNull(ueCapabilityRarContainerList)) {
            return;
        }
        UE_CapabilityRAT_Container[] elements = ueCapabilityRarContainerList.elements;
        // Each container is routed by its RAT type: nr becomes UE-NR-Capability and eutra-nr
        // becomes UE-MRDC-Capability, both as NR RRC, while eutra becomes UE-EUTRA-Capability as
        // LTE RRC. Any other RAT type is skipped. For example, a list of [eutra, nr] yields an RRC
        // item followed by an NR_RRC item. The parent container name comes from the element's
        // ASN.1 type name.
        for (UE_CapabilityRAT_Container element : elements) {
            if (RAT_Type.nr().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ue_CapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.UE_NR_Capability.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                payloadDataInfos.add(payloadDataInfo);
            } else if (RAT_Type.eutra_nr().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ue_CapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.UE_MRDC_Capability.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                payloadDataInfos.add(payloadDataInfo);
            } else if (RAT_Type.eutra().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ue_CapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("RRC", RrcMessage.UE_EUTRA_Capability.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                payloadDataInfos.add(payloadDataInfo);
            }
        }
    }

    /**
     * Collects into a separate list so that process appends the capability request filter after
     * all the other payloads.
     */
    private List<IDataInfo> getNrRrcPayload(Layer layer, IDataInfo dataInfo, Asn1Type pdu) {
        List<IDataInfo> dataInfos = new ArrayList<>();
        addField("capabilityRequestFilter", "NR_RRC", NrRrcMessage.UE_CapabilityRequestFilterNR.getName(), dataInfos, pdu, layer, dataInfo);
        return dataInfos;
    }

    /**
     * Uses only the first match of the field, even when several exist, and only if that match is
     * an octet string. Unlike the other extractors, it sets no parent container name.
     */
    private void addField(String field, String protocol, String message, List<IDataInfo> dataInfos, Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
        List<Asn1Type> foundFields = ObjectiveSearcher.getFields(field, pdu);
        if (!foundFields.isEmpty()) {
            Asn1Type payload = foundFields.get(0);
            if (payload instanceof Asn1OctetString) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, ((Asn1OctetString) payload).value);
                payloadDataInfo.setMessageInfo(new MessageInfo(protocol, message));
                dataInfos.add(payloadDataInfo);
            }
        }
    }
}
