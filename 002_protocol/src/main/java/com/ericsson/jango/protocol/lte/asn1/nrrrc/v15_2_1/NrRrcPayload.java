/*
 * Pulls embedded payloads out of a decoded 15.2.1 NR RRC message so that later stack stages can
 * dissect them. process reads the decoded PDU from the layer's "pdu" field, then adds UE
 * capability containers first and NAS messages second to one list. Each payload becomes a new
 * IDataInfo cut from its bytes and tagged with a MessageInfo that names the next protocol and
 * message.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1;

import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.RAT_Type;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UE_CapabilityRAT_Container;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UE_CapabilityRAT_ContainerList;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NrRrcPayload implements IMultiPayload {

    /**
     * ASN.1 field names searched for NAS octet strings; the constructor adds only
     * "dedicatedNAS-Message", and each match is tagged with protocol "5GS_NAS" and the field name
     * as its message.
     */
    private final List<String> nas5gsPayloadFields = new ArrayList<>();

    public NrRrcPayload() {
        nas5gsPayloadFields.add("dedicatedNAS-Message");
    }

    @Override
    public List<IDataInfo> process(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        final List<IDataInfo> payloadDataInfos = new ArrayList<>();

        final Asn1Type pdu = (Asn1Type) layer.getField("pdu").getValue(Asn1Type.class);

        // The order of these two calls sets the order of the returned list, so capability payloads
        // come before NAS payloads.
        handleUeCapabilityRatContainer(pdu, layer, dataInfo, payloadDataInfos);
        handle5gsNas(pdu, layer, dataInfo, payloadDataInfos, nas5gsPayloadFields);
        return payloadDataInfos;
    }

    private void handle5gsNas(final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo,
                              final List<IDataInfo> payloadDataInfos, final List<String> nas5gsPayloadFields) {
        for (final String payloadField : nas5gsPayloadFields) {
            // Every match the searcher returns is used, so several NAS entries give one payload
            // each.
            final List<Asn1Type> payloads = ObjectiveSearcher.getFields(payloadField, pdu);
            if (!payloads.isEmpty()) {
                for (final Asn1Type payload : payloads) {
                    // Matches that are not octet strings are skipped without error.
                    if (payload instanceof Asn1OctetString) {
                        final Asn1OctetString nas5gsPayload = (Asn1OctetString) payload;
                        final IDataInfo payloadDataInfo = dataInfo.create(layer, nas5gsPayload.value);
                        payloadDataInfo.setMessageInfo(new MessageInfo("5GS_NAS", payloadField));
                        payloadDataInfos.add(payloadDataInfo);
                    }
                }
            }
        }
    }

    private void handleUeCapabilityRatContainer(final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo,
                                                final List<IDataInfo> payloadDataInfos) {
        final UE_CapabilityRAT_ContainerList ueCapabilityRarContainerList = (UE_CapabilityRAT_ContainerList) ObjectiveSearcher.getField(
                "UE-CapabilityRAT-ContainerList", pdu);
        // Messages without a capability container list add nothing here.
        if (Objects.isNull(ueCapabilityRarContainerList)) {
            return;
        }
        final UE_CapabilityRAT_Container[] elements = ueCapabilityRarContainerList.elements;
        for (final UE_CapabilityRAT_Container element : elements) {
            // Only NR and EUTRA-NR containers are forwarded, tagged as NR RRC UE_NR_Capability and
            // UE_MRDC_Capability. For example, a list of [nr, eutra, eutra_nr] yields two payloads
            // in that order, and the eutra entry is skipped.
            if (RAT_Type.nr().equals(element.rat_Type)) {
                final IDataInfo payloadDataInfo = dataInfo.create(layer, element.ue_CapabilityRAT_Container.value);
                payloadDataInfo.setMessageInfo(new MessageInfo("NR_RRC", NrRrcMessage.UE_NR_Capability.getName()));
                payloadDataInfos.add(payloadDataInfo);
            } else if (RAT_Type.eutra_nr().equals(element.rat_Type)) {
                final IDataInfo payloadDataInfo = dataInfo.create(layer, element.ue_CapabilityRAT_Container.value);
                payloadDataInfo.setMessageInfo(new MessageInfo("NR_RRC", NrRrcMessage.UE_MRDC_Capability.getName()));
                payloadDataInfos.add(payloadDataInfo);
            }
        }
    }
}
