/*
 * Pulls embedded byte payloads out of an already decoded S1AP layer so they can be dissected as
 * further messages. process reads the layer's "pdu" field and branches on its ASN.1 type name: a
 * full S1AP-PDU goes through getS1apPduPayload, while either transparent container type yields
 * only its rRC-Container bytes. Each payload becomes a new IDataInfo created from the incoming one
 * for this layer, and the result list may be empty.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.asn1.s1ap.S1AP_IEs.HandoverType;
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

public class S1apPayload implements IMultiPayload {

	@Override
	public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo) {
		List<IDataInfo> payloadDataInfos = new ArrayList<>();
		
		Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
		
		// The three type names are distinct, so at most one of these branches adds entries.
		if ("S1AP-PDU".equals(pdu.getAsn1TypeName())) {
			payloadDataInfos.addAll(getS1apPduPayload(pdu, layer, dataInfo));
		}

		if ("SourceeNB-ToTargeteNB-TransparentContainer".equals(pdu.getAsn1TypeName())) {
			payloadDataInfos.addAll(getTransparentContainerPduPayload(pdu, layer, dataInfo));
		}

		if ("TargeteNB-ToSourceeNB-TransparentContainer".equals(pdu.getAsn1TypeName())) {
			payloadDataInfos.addAll(getTransparentContainerPduPayload(pdu, layer, dataInfo));
		}
		
		return payloadDataInfos;
	}

	/**
	 * Collects octet values from a fixed set of fields with one lookup per field name, so the
	 * output order is reroute request, NAS PDU, radio capability, RIM information, the two
	 * containers, LPPa PDU, then the final data field. Each found field is cast to
	 * Asn1OctetString, so these fields must decode as octet strings.
	 */
	private List<IDataInfo> getS1apPduPayload(Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
		List<IDataInfo> dataInfos = new ArrayList<IDataInfo>();

		Asn1Type rerouteNASRequest = ObjectiveSearcher.getField("RerouteNASRequest", pdu);
		if (Objects.nonNull(rerouteNASRequest)) {
			// For a reroute request the payload is the OCTET STRING inside that request, not a
			// top-level field.
			Asn1Type octetString = ObjectiveSearcher.getField("OCTET STRING", rerouteNASRequest);
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) octetString).value));
		}

		Asn1Type payloadField = ObjectiveSearcher.getField("NAS-PDU", pdu);
		if (Objects.nonNull(payloadField)) {
			IDataInfo nasDataInfo = dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
			// Only the NAS payload is tagged with a MessageInfo, carrying "NAS" and the field's
			// type name, the same mechanism S1apSelector.isMatch reads for S1AP.
			nasDataInfo.setMessageInfo(new MessageInfo("NAS", payloadField.getAsn1TypeName()));
			dataInfos.add(nasDataInfo);
		}
		
		payloadField = ObjectiveSearcher.getField("UERadioCapability", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) payloadField).value));
		}
		
		payloadField = ObjectiveSearcher.getField("rIMInformation", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) payloadField).value));
		}

		payloadField = ObjectiveSearcher.getField("Source-ToTarget-TransparentContainer", pdu);
		if (Objects.nonNull(payloadField)) {
			// An unsupported handover type gives null, which is dropped below.
			dataInfos.add(handleTransparentContainer(pdu, payloadField, layer, dataInfo));
		}

		payloadField = ObjectiveSearcher.getField("Target-ToSource-TransparentContainer", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(handleTransparentContainer(pdu, payloadField, layer, dataInfo));
		}

		payloadField = ObjectiveSearcher.getField("LPPa-PDU", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) payloadField).value));
		}
		
		payloadField = ObjectiveSearcher.getField("S1AP-Ericsson-Data-v0", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) payloadField).value));
		}
		
		dataInfos.removeIf(Objects::isNull);
		return dataInfos;
	}

	private List<IDataInfo> getTransparentContainerPduPayload(Asn1Type pdu, Layer layer, IDataInfo dataInfo) {
		List<IDataInfo> dataInfos = new ArrayList<IDataInfo>();

		Asn1Type payloadField = ObjectiveSearcher.getField("rRC-Container", pdu);
		if (Objects.nonNull(payloadField)) {
			dataInfos.add(dataInfo.create(layer, ((Asn1OctetString) payloadField).value));
		}

		return dataInfos;
	}

	/**
	 * Returns the container bytes only when the PDU's HandoverType passes handoverTypeSupported;
	 * otherwise null.
	 */
	private IDataInfo handleTransparentContainer(Asn1Type pdu, Asn1Type transparentContainer, Layer layer, IDataInfo dataInfo) {
		HandoverType handoverType = (HandoverType) ObjectiveSearcher.getField("HandoverType", pdu);

		if (handoverTypeSupported(handoverType)) {
			return dataInfo.create(layer, ((Asn1OctetString) transparentContainer).value);
		}

		return null;
	}

	/**
	 * A PDU without a HandoverType counts as supported. Intra-LTE, LTE to UTRAN, UTRAN to LTE and
	 * EPS to 5GS pass, a wider set than S1apSelector.handleS1ap uses when naming a container type.
	 */
	private boolean handoverTypeSupported(HandoverType handoverType) {
		return Objects.isNull(handoverType) || handoverType.equals(HandoverType.intralte())
				|| handoverType.equals(HandoverType.ltetoutran())
				|| handoverType.equals(HandoverType.utrantolte())
				|| handoverType.equals(HandoverType.eps_to_5gs());
	}
}
