/*
 * Extracts embedded payloads from a decoded RRC message so they can be dissected further. process
 * reads the decoded tree from the layer's "pdu" field and collects, in this order, a UE capability
 * container from a capability list, one from handover preparation information, NAS octet strings,
 * and feature group indicator bit strings, each wrapped as a new data slice through
 * dataInfo.create.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.HandoverPreparationInformation_r8_IEs;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.AccessStratumRelease;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.RAT_Type;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_CapabilityRAT_Container;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_CapabilityRAT_ContainerList;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.ericsson.jango.protocol.lte.asn1.featuregroupindicators.FeatureGroupIndicatorsEnum;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RrcVerizonPayload implements IMultiPayload
{
	/**
	 * Field names whose octet-string values are forwarded with a "NAS" label; each match is
	 * labelled with its own name, e.g. a DedicatedInfoNAS octet string becomes MessageInfo("NAS",
	 * "DedicatedInfoNAS").
	 */
	private final List<String> payloadFields;

	{
		payloadFields = new ArrayList<String>();

		payloadFields.add("NAS-PDU");
		payloadFields.add("DedicatedInfoNAS");
		payloadFields.add("ue-RadioAccessCapabilityInfo");
	}

	@Override
	public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo)
	{

		Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
		Asn1Type payload = ObjectiveSearcher.getField("ue-CapabilityRAT-ContainerList", pdu);

		List<IDataInfo> dataInfos = new ArrayList<>();

		if (Objects.nonNull(payload))
		{
			// Only the first EUTRA or UTRA container is kept; a list with neither adds nothing.
			UE_CapabilityRAT_ContainerList ueCapabilityRarContainerList = (UE_CapabilityRAT_ContainerList) payload;
			IDataInfo payloadData = handleUeCapabilityRatContainer(ueCapabilityRarContainerList, layer, dataInfo);
			if (Objects.nonNull(payloadData))
			{
				dataInfos.add(payloadData);
			}
		}

		// Here the capability list is reached through the ue_RadioAccessCapabilityInfo member of
		// the r8 IEs, so a PDU holding both kinds of list yields up to two capability entries.
		payload = ObjectiveSearcher.getField("handoverPreparationInformation_r8", pdu);
		if (Objects.nonNull(payload))
		{
			HandoverPreparationInformation_r8_IEs handoverPreparationInformation = (HandoverPreparationInformation_r8_IEs) payload;
			UE_CapabilityRAT_ContainerList ueCapabilityRatContainerList = handoverPreparationInformation.ue_RadioAccessCapabilityInfo;
			IDataInfo payloadData = handleUeCapabilityRatContainer(ueCapabilityRatContainerList, layer, dataInfo);
			if (Objects.nonNull(payloadData))
			{
				dataInfos.add(payloadData);
			}
		}

		for (String payloadField : payloadFields)
		{
			payload = ObjectiveSearcher.getField(payloadField, pdu);
			// Only octet strings are passed on: ue-RadioAccessCapabilityInfo of the handover
			// preparation is a container list, handled above.
			if (payload instanceof Asn1OctetString)
			{
				Asn1OctetString nas = ((Asn1OctetString) payload);
				IDataInfo nasDataInfo = dataInfo.create(layer, nas.value);
				nasDataInfo.setMessageInfo(new MessageInfo("NAS", payloadField));
				dataInfos.add(nasDataInfo);
			}
		}

		// Stays empty when the PDU has no accessStratumRelease, so the rel8 relabelling below
		// applies only when that field is present and its text is exactly "rel8".
		String accessStratumRelease = "";
		Asn1Type field = ObjectiveSearcher.getField("accessStratumRelease", pdu);
		if (Objects.nonNull(field))
		{
			AccessStratumRelease accessStratumReleaseField = (AccessStratumRelease) field;
			accessStratumRelease = accessStratumReleaseField.toString();
		}

		for (FeatureGroupIndicatorsEnum featureGroup : FeatureGroupIndicatorsEnum.values())
		{
			// Every match of the group's name is forwarded, so one PDU can yield several entries
			// per group; each value is cast to a bit string.
			for (Asn1Type data : ObjectiveSearcher.getFields(featureGroup.getName(), pdu))
			{
				IDataInfo info = dataInfo.create(layer, ((Asn1BitString) data).value);
				// Example: a FEATURE_GROUP_INDICATORS field in a PDU whose release reads "rel8"
				// gets FEATURE_GROUP_INDICATORS_REL8's unique name; any other group, or any other
				// release, keeps the group's own unique name.
				if (featureGroup == FeatureGroupIndicatorsEnum.FEATURE_GROUP_INDICATORS
						&& "rel8".equals(accessStratumRelease))
				{
					info.setMessageInfo(new MessageInfo("FeatureGroupIndicators",
							FeatureGroupIndicatorsEnum.FEATURE_GROUP_INDICATORS_REL8.getUniqueName()));
				}
				else
				{
					info.setMessageInfo(new MessageInfo("FeatureGroupIndicators", featureGroup.getUniqueName()));
				}
				dataInfos.add(info);
			}
		}

		// Callers get either a non-empty list or null, never an empty list.
		return dataInfos.isEmpty() ? null : dataInfos;
	}

	/**
	 * Scans the list in element order and returns at the first EUTRA or UTRA container; the EUTRA
	 * slice gets no MessageInfo, while the UTRA slice is labelled RRCUtran InterRATHandoverInfo.
	 * Other RAT types are skipped, and null means none matched.
	 */
	private IDataInfo handleUeCapabilityRatContainer(UE_CapabilityRAT_ContainerList ueCapabilityRarContainerList,
			Layer layer, IDataInfo dataInfo)
	{
		for (UE_CapabilityRAT_Container container : ueCapabilityRarContainerList.elements)
		{
			if (RAT_Type.eutra().equals(container.rat_Type))
			{
				return dataInfo.create(layer, container.ueCapabilityRAT_Container.value);
			}
			else if (RAT_Type.utra().equals(container.rat_Type))
			{
				IDataInfo payloadDataInfo = dataInfo.create(layer, container.ueCapabilityRAT_Container.value);
				payloadDataInfo.setMessageInfo(new MessageInfo("RRCUtran", "InterRATHandoverInfo"));
				return payloadDataInfo;
			}
		}
		return null;
	}

}
