/*
 * Pulls the payloads embedded in a decoded RRC PDU, read from the layer's "pdu" field, and wraps
 * each one as a new IDataInfo tagged with a protocol and message name so it can be decoded next.
 * process runs its passes in a fixed order: UE capability container lists (found directly or
 * inside handover preparation information), NR RRC containers chosen by message type, octet
 * strings under the NAS field names, then feature group indicator bit strings. Every pass appends
 * to one result list, so the output order follows this pass order. The only state is the NAS
 * field-name list filled by the constructor.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.HandoverPreparationInformation_r8_IEs;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.AccessStratumRelease;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.Handover_targetRAT_Type;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.RAT_Type;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_CapabilityRAT_Container;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_CapabilityRAT_ContainerList;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.Asn1MessageNameFinder;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearchResult;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.featuregroupindicators.FeatureGroupIndicatorsEnum;
import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;
import com.ericsson.jango.protocol.wcdma.asn1.rrcutran.RrcUtranMessage;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class RrcPayload implements IMultiPayload {

    // Fields whose octet-string values are passed on as NAS payload
    private final List<String> nasPayloadFields = new ArrayList<>();

    /**
     * The insertion order here sets the order in which NAS payloads appear in the result of
     * process.
     */
    public RrcPayload() {
        nasPayloadFields.add("NAS-PDU");
        nasPayloadFields.add("DedicatedInfoNAS");
        nasPayloadFields.add("ue-RadioAccessCapabilityInfo");
    }

    /**
     * Returns null instead of an empty list when no pass finds anything, so callers must check for
     * null.
     */
    @Override
    public List<IDataInfo> process(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {
        List<IDataInfo> dataInfos = new ArrayList<>();

        Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
        // This search and the handover preparation one below are independent, so a PDU holding
        // both contributes entries from each.
        Asn1Type payload = ObjectiveSearcher.getField("ue-CapabilityRAT-ContainerList", pdu);
        if (Objects.nonNull(payload)) {
            List<IDataInfo> payloadData = handleUeCapabilityRatContainer((UE_CapabilityRAT_ContainerList) payload, layer, dataInfo);
            dataInfos.addAll(payloadData);
        }
        payload = ObjectiveSearcher.getField("handoverPreparationInformation_r8", pdu);
        if (Objects.nonNull(payload)) {
            // The cast relies on the found field being the r8 handover preparation IEs type; its
            // capability list then goes through the same RAT mapping as a direct container list.
            HandoverPreparationInformation_r8_IEs r8_IE = (HandoverPreparationInformation_r8_IEs) payload;
            UE_CapabilityRAT_ContainerList ueCapabilityRatContainerList = r8_IE.ue_RadioAccessCapabilityInfo;
            List<IDataInfo> nrDataInfos = handleUeCapabilityRatContainer(ueCapabilityRatContainerList, layer, dataInfo);
            dataInfos.addAll(nrDataInfos);
        }

        // getNrRrcPayload returns null rather than an empty list, which is why the result is
        // checked before adding.
        List<IDataInfo> nrRrcDataInfo = getNrRrcPayload(layer, dataInfo, pdu);
        if (Objects.nonNull(nrRrcDataInfo)) {
            dataInfos.addAll(nrRrcDataInfo);
        }

        // Every match for each field name is taken, not just the first; matches that are not octet
        // strings are skipped silently.
        for (String payloadField : nasPayloadFields) {
            List<Asn1Type> payloads = ObjectiveSearcher.getFields(payloadField, pdu);
            if (!payloads.isEmpty()) {
                payloads.forEach(nasPayload -> {
                    if (nasPayload instanceof Asn1OctetString) {
                        IDataInfo nasDataInfo = dataInfo.create(layer, ((Asn1OctetString) nasPayload).value);
                        MessageInfo messageInfo = new MessageInfo("NAS", payloadField);
                        // The parent container name is the field name itself, e.g. "NAS-PDU",
                        // since the octet string carries no other container label.
                        messageInfo.setParentContainerName(payloadField);
                        nasDataInfo.setMessageInfo(messageInfo);
                        dataInfos.add(nasDataInfo);
                    }
                });
            }
        }

        // Unlike getNrRrcPayload, this helper always returns a list, possibly empty, so it is
        // added without a null check.
        dataInfos.addAll(getDataInfoForFeatureGroupIndicators(layer, dataInfo, pdu));
        if (dataInfos.isEmpty()) {
            return null;
        }
        return dataInfos;
    }

    /**
     * Resolves the message name to an RrcMessage and then to an RrcMessagePayload. When a mapping
     * exists, each of its field patterns is searched; only when none exists does
     * MobilityFromEUTRACommand get its target-RAT handling. Returns null when nothing was added.
     */
    private List<IDataInfo> getNrRrcPayload(Layer layer, IDataInfo dataInfo, Asn1Type pdu) {
        List<IDataInfo> dataInfos = new ArrayList<>();

        String messageName = Asn1MessageNameFinder.findMessageName(pdu, layer);
        RrcMessage rrcMessage = RrcMessage.getMessageType(messageName);
        RrcMessagePayload rrcMessagePayload = RrcMessagePayload.getMessageType(rrcMessage);

        if (Objects.nonNull(rrcMessagePayload)) {
            for (RrcMessagePayloadField payloadField : rrcMessagePayload.getPayloadFields()) {
                // Every pattern-matched payload is labelled NR_RRC, with the message name taken
                // from that field's payload type.
                addFieldRegex(payloadField.getFieldPattern(), "NR_RRC", payloadField.getPayloadType().getName(), dataInfos, pdu, layer, dataInfo);
            }
        } else if (RrcMessage.MobilityFromEUTRACommand.equals(rrcMessage)) {
            handleTargetRATMessageContainer(pdu, layer, dataInfo, dataInfos);
        }
        if (!dataInfos.isEmpty()) {
            return dataInfos;
        }
        return null;
    }

    /**
     * Uses only the first regex match; further matches and any match that is not an octet string
     * add nothing.
     */
    private void addFieldRegex(Pattern field, String protocol, String message, List<IDataInfo> dataInfos, Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
        List<ObjectiveSearchResult> foundFields = ObjectiveSearcher.getFieldsRegex(field, pdu);
        if (!foundFields.isEmpty()) {
            Asn1Type payload = foundFields.get(0).getAsn1Type();
            if (payload instanceof Asn1OctetString) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, ((Asn1OctetString) payload).value);
                payloadDataInfo.setMessageInfo(new MessageInfo(protocol, message));
                dataInfos.add(payloadDataInfo);
            }
        }
    }

    /**
     * Adds an entry only when the container exists and the target RAT type equals nr; other target
     * RAT types leave the list unchanged.
     */
    private void handleTargetRATMessageContainer(Asn1Type pdu, Layer layer, IDataInfo dataInfo, List<IDataInfo> dataInfos) {
        Asn1OctetString targetRATMessageContainer = (Asn1OctetString) ObjectiveSearcher.getField("targetRAT-MessageContainer", pdu);
        if (Objects.isNull(targetRATMessageContainer)) {
            return;
        }
        Asn1Type targetRATType = ObjectiveSearcher.getField("targetRAT-Type", pdu);
        if (Handover_targetRAT_Type.nr().equals(targetRATType)) {
            IDataInfo payloadDataInfo = dataInfo.create(layer, targetRATMessageContainer.value);
            // The container is always labelled as an NR RRCReconfiguration, with the container's
            // own ASN.1 type name as its parent.
            MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.RRCReconfiguration.getName());
            messageInfo.setParentContainerName(targetRATMessageContainer.getAsn1TypeName());
            payloadDataInfo.setMessageInfo(messageInfo);
            dataInfos.add(payloadDataInfo);
        }
    }

    /**
     * Produces entries only when the PDU's ASN.1 type name equals the parent named by
     * FEATURE_GROUP_INDICATORS; for any other PDU it returns an empty list.
     */
    private List<IDataInfo> getDataInfoForFeatureGroupIndicators(Layer layer, IDataInfo dataInfo, Asn1Type pdu) {
        List<IDataInfo> dataInfos = new ArrayList<>();
        if (pdu.getAsn1TypeName().equals(FeatureGroupIndicatorsEnum.FEATURE_GROUP_INDICATORS.getParent())) {
            // Defaults to an empty string so that, when accessStratumRelease is absent, the rel8
            // check below fails and the plain label is used.
            String accessStratumRelease = "";
            Asn1Type field = ObjectiveSearcher.getField("accessStratumRelease", pdu);
            if (Objects.nonNull(field)) {
                AccessStratumRelease accessStratumReleaseField = (AccessStratumRelease) field;
                accessStratumRelease = accessStratumReleaseField.toString();
            }
            // Three lookups by kind: the base indicator is read from the PDU itself; release-9 and
            // release-10 FDD/TDD-specific ones are read inside each occurrence of their parent;
            // the rest are read from the PDU directly.
            for (FeatureGroupIndicatorsEnum featureGroup : FeatureGroupIndicatorsEnum.values()) {
                if (featureGroup == FeatureGroupIndicatorsEnum.FEATURE_GROUP_INDICATORS) {
                    Asn1Type data = ObjectiveSearcher.getField(featureGroup.getName(), pdu);
                    if (Objects.nonNull(data)) {
                        IDataInfo info = dataInfo.create(layer, ((Asn1BitString) data).value);
                        // For example, when the release's string form is "rel8", the same bit
                        // string is labelled with the unique name of FEATURE_GROUP_INDICATORS_REL8
                        // instead of the base name.
                        if ("rel8".equals(accessStratumRelease)) {
                            info.setMessageInfo(new MessageInfo("FeatureGroupIndicators", FeatureGroupIndicatorsEnum.FEATURE_GROUP_INDICATORS_REL8.getUniqueName()));
                        } else {
                            info.setMessageInfo(new MessageInfo("FeatureGroupIndicators", featureGroup.getUniqueName()));
                        }
                        dataInfos.add(info);
                    }
                } else if (featureGroup.isRelease9FddOrTddSpecific() || featureGroup.isRelease10FddOrTddSpecific()) {
                    // Each parent occurrence that holds the field yields its own entry, so one
                    // enum value can produce several results.
                    List<Asn1Type> xddFGIDataList = ObjectiveSearcher.getFields(featureGroup.getParent(), pdu);
                    for (Asn1Type xddFGIData : xddFGIDataList) {
                        Asn1Type data = ObjectiveSearcher.getField(featureGroup.getName(), xddFGIData);
                        if (Objects.nonNull(data)) {
                            IDataInfo info = dataInfo.create(layer, ((Asn1BitString) data).value);
                            info.setMessageInfo(new MessageInfo("FeatureGroupIndicators", featureGroup.getUniqueName()));
                            dataInfos.add(info);
                        }
                    }
                } else {
                    Asn1Type data = ObjectiveSearcher.getField(featureGroup.getName(), pdu);
                    if (Objects.nonNull(data)) {
                        IDataInfo info = dataInfo.create(layer, ((Asn1BitString) data).value);
                        info.setMessageInfo(new MessageInfo("FeatureGroupIndicators", featureGroup.getUniqueName()));
                        dataInfos.add(info);
                    }
                }
            }
        }
        return dataInfos;
    }

    /**
     * Maps each container's RAT type to a decoder label: nr to NR_RRC UE_NR_Capability, eutra_nr
     * to NR_RRC UE_MRDC_Capability, eutra to RRC UE_EUTRA_Capability, utra to RRCUtran inter-RAT
     * handover info. Elements of any other RAT type are skipped. Output keeps element order, so a
     * list [eutra, nr] gives an RRC entry followed by an NR_RRC entry.
     */
    private List<IDataInfo> handleUeCapabilityRatContainer(UE_CapabilityRAT_ContainerList ueCapabilityRarContainerList, Layer layer, IDataInfo dataInfo) {
        UE_CapabilityRAT_Container[] elements = ueCapabilityRarContainerList.elements;
        List<IDataInfo> dataInfos = new ArrayList<>();
        for (UE_CapabilityRAT_Container element : elements) {
            if (RAT_Type.nr().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ueCapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.UE_NR_Capability.getName());
                // The parent container name is the element's ASN.1 type name, the same for every
                // branch.
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                dataInfos.add(payloadDataInfo);
            } else if (RAT_Type.eutra_nr().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ueCapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.UE_MRDC_Capability.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                dataInfos.add(payloadDataInfo);
            } else if (RAT_Type.eutra().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ueCapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("RRC", RrcMessage.UE_EUTRA_Capability.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                dataInfos.add(payloadDataInfo);
            } else if (RAT_Type.utra().equals(element.rat_Type)) {
                IDataInfo payloadDataInfo = dataInfo.create(layer, element.ueCapabilityRAT_Container.value);
                MessageInfo messageInfo = new MessageInfo("RRCUtran", RrcUtranMessage.INTER_RAT_HANDOVER_INFO.getName());
                messageInfo.setParentContainerName(element.getAsn1TypeName());
                payloadDataInfo.setMessageInfo(messageInfo);
                dataInfos.add(payloadDataInfo);
            }
        }
        return dataInfos;
    }
}
