/*
 * Pulls embedded payloads out of a decoded NGAP layer and returns each as a child data info, most
 * tagged with the protocol and message name to decode next. process looks at the layer's pdu: a
 * full NGAP-PDU goes through handleNgapPdu, a transparent container decoded on its own has its
 * rRCContainer taken as NR RRC, and every PDU is also searched for
 * LastVisitedEUTRANCellInformation fields. For transparent containers inside an NGAP-PDU,
 * handleTransparentContainer uses the HandoverType or the message name to decide whether the bytes
 * are labelled NGAP or S1AP. No state is kept between calls.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap;

import com.ericsson.asn1.ngap.NGAP_IEs.HandoverType;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.Asn1MessageNameFinder;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.ngap.v15_3_0.NgapMessage;
import com.ericsson.jango.protocol.lte.asn1.nrppa.NrppaMessage;
import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;
import com.ericsson.jango.protocol.lte.asn1.s1ap.S1apMessage;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NgapPayload implements IMultiPayload {

    private static final String TARGET_TO_SOURCE_TRANSPARENT_CONTAINER = "TargetToSource-TransparentContainer";
    private static final String SOURCE_TO_TARGET_TRANSPARENT_CONTAINER = "SourceToTarget-TransparentContainer";

    /**
     * Message names whose transparent containers are treated as 5GS-targeted even when the PDU
     * carries no HandoverType; this check runs before the EPS check.
     */
    private static final List<String> TARGET_5G_MESSAGES_NAMES = List.of("HandoverRequestAcknowledge");
    /**
     * Field names collected from every PDU as raw octets with no MessageInfo attached.
     */
    private static final List<String> FIELD_NAMES = List.of("LastVisitedEUTRANCellInformation");

    @Override
    public List<IDataInfo> process(final Layer layer, final MessageContext context, final IDataInfo dataInfo) {

        final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        // A layer without a decoded pdu yields an empty list rather than null.
        if (Objects.isNull(pdu)) {
            return Collections.emptyList();
        }

        final List<IDataInfo> payloadDataInfos = new ArrayList<>();
        // The three type checks are independent ifs, so entries from each matching branch and then
        // from the FIELD_NAMES search are appended in this order to one list.
        if ("NGAP-PDU".equals(pdu.getAsn1TypeName())) {
            payloadDataInfos.addAll(handleNgapPdu(pdu, layer, dataInfo));
        }
        // A PDU whose type is NGAP's source-to-target container yields NR RRC
        // HandoverPreparationInformation; the target-to-source one below yields NR RRC
        // HandoverCommand.
        if (NgapMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName().contentEquals(pdu.getAsn1TypeName())) {
            payloadDataInfos.add(handleTransparentContainerPdu(pdu, layer, dataInfo, NrRrcMessage.HandoverPreparationInformation));
        }
        if (NgapMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName().contentEquals(pdu.getAsn1TypeName())) {
            payloadDataInfos.add(handleTransparentContainerPdu(pdu, layer, dataInfo, NrRrcMessage.HandoverCommand));
        }
        for (final String fieldName : FIELD_NAMES) {
            final List<IDataInfo> dataInfos = getData(fieldName, pdu, layer, dataInfo);
            payloadDataInfos.addAll(dataInfos);
        }
        return payloadDataInfos;
    }

    /**
     * Returns one data info per matching field, in the order ObjectiveSearcher returns them, each
     * built from the field read as an octet string; no matches give an empty list.
     */
    private List<IDataInfo> getData(final String name, final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo) {
        final List<Asn1Type> payloadFields = ObjectiveSearcher.getFields(name, pdu);
        final List<IDataInfo> payloadDataInfos = new ArrayList<>();
        for (final Asn1Type payloadField : payloadFields) {
            final IDataInfo data = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            payloadDataInfos.add(data);
        }
        return payloadDataInfos;
    }

    /**
     * Looks for five optional payloads and adds one entry per field found, in the order NAS-PDU,
     * source-to-target container, target-to-source container, UERadioCapability, NRPPa-PDU; an
     * absent field adds nothing.
     */
    private List<IDataInfo> handleNgapPdu(final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo) {
        final List<IDataInfo> payloadDataInfos = new ArrayList<>();
        Asn1Type payloadField;
        IDataInfo nas5gsDataInfo;
        payloadField = ObjectiveSearcher.getField("NAS-PDU", pdu);
        if (Objects.nonNull(payloadField)) {
            nas5gsDataInfo = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            // For NAS the ASN.1 type name serves as both the message name and the parent container
            // name.
            MessageInfo messageInfo = new MessageInfo("5GS_NAS", payloadField.getAsn1TypeName());
            messageInfo.setParentContainerName(payloadField.getAsn1TypeName());
            nas5gsDataInfo.setMessageInfo(messageInfo);
            payloadDataInfos.add(nas5gsDataInfo);
        }

        payloadField = ObjectiveSearcher.getField(SOURCE_TO_TARGET_TRANSPARENT_CONTAINER, pdu);
        if (Objects.nonNull(payloadField)) {
            // A container whose handover direction cannot be determined comes back null and is
            // left out of the list.
            final IDataInfo sttTranspContDataInfo = handleTransparentContainer(pdu, payloadField, layer, dataInfo);
            if (Objects.nonNull(sttTranspContDataInfo)) {
                payloadDataInfos.add(sttTranspContDataInfo);
            }
        }

        payloadField = ObjectiveSearcher.getField(TARGET_TO_SOURCE_TRANSPARENT_CONTAINER, pdu);
        if (Objects.nonNull(payloadField)) {
            final IDataInfo ttsTranspContDataInfo = handleTransparentContainer(pdu, payloadField, layer, dataInfo);
            if (Objects.nonNull(ttsTranspContDataInfo)) {
                payloadDataInfos.add(ttsTranspContDataInfo);
            }
        }

        payloadField = ObjectiveSearcher.getField("UERadioCapability", pdu);
        if (Objects.nonNull(payloadField)) {
            IDataInfo nrRrcDataInfo = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            // The radio capability octets are labelled as NR RRC
            // UERadioAccessCapabilityInformation so the next layer decodes them as that message.
            MessageInfo messageInfo = new MessageInfo("NR_RRC", NrRrcMessage.UERadioAccessCapabilityInformation.getName());
            messageInfo.setParentContainerName(payloadField.getAsn1TypeName());
            nrRrcDataInfo.setMessageInfo(messageInfo);
            payloadDataInfos.add(nrRrcDataInfo);
        }

        payloadField = ObjectiveSearcher.getField("NRPPa-PDU", pdu);
        if (Objects.nonNull(payloadField)) {
            IDataInfo nrppaDataInfo = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            MessageInfo messageInfo = new MessageInfo("NRPPa", NrppaMessage.NRPPA.getName());
            messageInfo.setParentContainerName(payloadField.getAsn1TypeName());
            nrppaDataInfo.setMessageInfo(messageInfo);
            payloadDataInfos.add(nrppaDataInfo);
        }
        return payloadDataInfos;
    }

    /**
     * Returns null when the PDU has no rRCContainer field; otherwise the container octets labelled
     * with the given NR RRC message and the field's type name as parent.
     */
    private IDataInfo handleTransparentContainerPdu(final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo, final NrRrcMessage nrRrcMessage) {
        final Asn1Type payloadField = ObjectiveSearcher.getField("rRCContainer", pdu);
        if (Objects.nonNull(payloadField)) {
            IDataInfo rrCContainerDataInfo = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
            final MessageInfo messageInfo = new MessageInfo("NR_RRC", nrRrcMessage.getName());
            messageInfo.setParentContainerName(payloadField.getAsn1TypeName());
            rrCContainerDataInfo.setMessageInfo(messageInfo);
            return rrCContainerDataInfo;
        }
        return null;
    }

    private IDataInfo handleTransparentContainer(final Asn1Type pdu, final Asn1Type transparentContainer, final Layer layer, final IDataInfo dataInfo) {
        // HandoverType is read from the whole PDU, not from the container; when absent it is null
        // and both isTarget checks return false.
        final HandoverType handoverType = (HandoverType) ObjectiveSearcher.getField("HandoverType", pdu);
        IDataInfo containerDataInfo = null;
        // Example: a HandoverRequestAcknowledge takes the 5GS branch even with HandoverType
        // fivegs_to_eps, because this test comes first; any other message with no HandoverType
        // gets null.
        if (isTarget5gs(handoverType) || TARGET_5G_MESSAGES_NAMES.contains(Asn1MessageNameFinder.getMessageName(layer))) {
            containerDataInfo = handleTransaprentContainerTarget5gs(transparentContainer, layer, dataInfo);
        } else if (isTargetEps(handoverType)) {
            containerDataInfo = handleTransparentContainerTargetEps(transparentContainer, layer, dataInfo);
        }
        return containerDataInfo;
    }

    private boolean isTarget5gs(final HandoverType handoverType) {
        // intra5gs and eps_to_5gs both end in 5GS, so their containers are labelled as NGAP.
        return HandoverType.intra5gs().equals(handoverType) || HandoverType.eps_to_5gs().equals(handoverType);
    }

    private boolean isTargetEps(final HandoverType handoverType) {
        // Only fivegs_to_eps targets EPS, whose containers are labelled as S1AP.
        return HandoverType.fivegs_to_eps().equals(handoverType);
    }

    private IDataInfo handleTransaprentContainerTarget5gs(final Asn1Type transparentContainer, final Layer layer, final IDataInfo dataInfo) {
        IDataInfo containerDataInfo = null;
        // Labels by the container field's own type name; a name matching neither constant yields
        // null.
        if (SOURCE_TO_TARGET_TRANSPARENT_CONTAINER.equals(transparentContainer.getAsn1TypeName())) {
            containerDataInfo = createContainerDataInfo(NgapProtocol.NAME, NgapMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName(), transparentContainer, layer,
                    dataInfo);
        } else if (TARGET_TO_SOURCE_TRANSPARENT_CONTAINER.equals(transparentContainer.getAsn1TypeName())) {
            containerDataInfo = createContainerDataInfo(NgapProtocol.NAME, NgapMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName(), transparentContainer,
                    layer, dataInfo);

        }
        return containerDataInfo;
    }

    private IDataInfo handleTransparentContainerTargetEps(final Asn1Type transparentContainer, final Layer layer, final IDataInfo dataInfo) {
        IDataInfo containerDataInfo = null;
        if (SOURCE_TO_TARGET_TRANSPARENT_CONTAINER.equals(transparentContainer.getAsn1TypeName())) {
            containerDataInfo = createContainerDataInfo("S1AP", S1apMessage.SRC_TO_TARGET_TRANSPARENT_CONTAINER.getName(), transparentContainer,
                    layer, dataInfo);
        } else if (TARGET_TO_SOURCE_TRANSPARENT_CONTAINER.equals(transparentContainer.getAsn1TypeName())) {
            containerDataInfo = createContainerDataInfo("S1AP", S1apMessage.TARGET_TO_SRC_TRANSPARENT_CONTAINER.getName(), transparentContainer,
                    layer, dataInfo);
        }
        return containerDataInfo;
    }

    private IDataInfo createContainerDataInfo(final String protocol, final String message, final Asn1Type transparentContainer, final Layer layer,
            final IDataInfo dataInfo) {
        // The container is read as an octet string, and its type name becomes the parent container
        // name so the child records which container it came from.
        IDataInfo containerDataInfo = dataInfo.create(layer, ((Asn1OctetString) transparentContainer).value);
        MessageInfo messageInfo = new MessageInfo(protocol, message);
        messageInfo.setParentContainerName(transparentContainer.getAsn1TypeName());
        containerDataInfo.setMessageInfo(messageInfo);
        return containerDataInfo;
    }
}
