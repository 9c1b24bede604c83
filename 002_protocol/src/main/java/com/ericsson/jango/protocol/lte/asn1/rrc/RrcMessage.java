/*
 * Catalogue of the RRC message types that can be decoded, each tying a lookup name to a direction
 * tag and the ASN.1 class that decodes it. A static map, built once from all constants, resolves a
 * name string to its constant. getMessageType returns that constant, which RrcDissector uses to
 * store the direction in the message context. getMessage instead builds a fresh decoder object,
 * which RrcObjectiveDecoder hands to its base class. Both lookups return null for an unknown name
 * rather than throwing, so callers must check the result.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MCGFailureInformation_r16;
import com.ericsson.asn1.nrrrc.NR_RRC_Definitions.ULInformationTransferIRAT_r16;
import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.HandoverCommand;
import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.HandoverPreparationInformation;
import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.UEPagingCoverageInformation;
import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.UERadioAccessCapabilityInformation;
import com.ericsson.asn1.rrc.EUTRA_InterNodeDefinitions.UERadioPagingInformation;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.BCCH_BCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.BCCH_DL_SCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.DL_CCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.DL_DCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.InDeviceCoexIndication_r11;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.MCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.MasterInformationBlock;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.MobilityFromEUTRACommand;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.PCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.RRCConnectionReconfiguration;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.RRCConnectionReconfigurationComplete;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.RRCConnectionResumeComplete_r13;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.RRCConnectionResume_r13;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.SCGFailureInformationNR_r15;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.SystemInformationBlockType1;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.SystemInformationBlockType1_v890_IEs;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.SystemInformationBlockType2;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UECapabilityEnquiry;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UECapabilityInformation;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability_v9a0_IEs;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_RadioPagingInfo_r12;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.ULInformationTransferMRDC_r15;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UL_CCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UL_DCCH_Message;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarLogMeasConfig_r10;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarLogMeasReport_r10;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarMeasConfig;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarMeasReportList;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarRLF_Report_r10;
import com.ericsson.asn1.rrc.EUTRA_UE_Variables.VarShortMAC_Input;
import com.ericsson.asn1.rrc.NBIOT_InterNodeDefinitions.HandoverPreparationInformation_NB;
import com.ericsson.asn1.rrc.NBIOT_InterNodeDefinitions.UEPagingCoverageInformation_NB;
import com.ericsson.asn1.rrc.NBIOT_InterNodeDefinitions.UERadioAccessCapabilityInformation_NB;
import com.ericsson.asn1.rrc.NBIOT_InterNodeDefinitions.UERadioPagingInformation_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.BCCH_BCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.BCCH_DL_SCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.DL_CCCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.DL_DCCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.PCCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.SystemInformationBlockType1_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.UECapabilityInformation_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.UL_CCCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_RRC_Definitions.UL_DCCH_Message_NB;
import com.ericsson.asn1.rrc.NBIOT_UE_Variables.VarShortMAC_Input_NB_r13;
import com.ericsson.asn1.rrc.UTRA_RRC_FOR_LTE_Definitions.ToTargetRNC_Container;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The lookup key is the first constructor argument, not the constant's own name, so the two can
 * differ. SCGFailureInformationNR_r15 is found only as "SCGFailureInformationNR-r15", and
 * RRCConnectionResume is found as "RRCConnectionResume" but decodes with RRCConnectionResume_r13.
 * Direction is "DL", "UL" or the empty string, the last for entries with no fixed direction;
 * RrcDissector stores whichever value it gets under the context key "direction".
 */
public enum RrcMessage {
	VarLogMeasConfig_r10("VarLogMeasConfig_r10", "", VarLogMeasConfig_r10.class),
	VarLogMeasReport_r10("VarLogMeasReport_r10", "", VarLogMeasReport_r10.class),
	VarMeasConfig("VarMeasConfig", "", VarMeasConfig.class),
	VarMeasReportList("VarMeasReportList", "", VarMeasReportList.class),
	VarRLF_Report_r10("VarRLF_Report_r10", "", VarRLF_Report_r10.class),
	VarShortMAC_Input("VarShortMAC_Input", "", VarShortMAC_Input.class),
	MasterInformationBlock("MasterInformationBlock", "", MasterInformationBlock.class),
	HandoverCommand("HandoverCommand", "", HandoverCommand.class),
	HandoverPreparationInformation("HandoverPreparationInformation", "", HandoverPreparationInformation.class),
	UERadioAccessCapabilityInformation("UERadioAccessCapabilityInformation", "", UERadioAccessCapabilityInformation.class),
	ToTargetRNC_Container("ToTargetRNC_Container", "", ToTargetRNC_Container.class),
	BCCH_BCH_Message("BCCH_BCH_Message", "DL", BCCH_BCH_Message.class),
	BCCH_DL_SCH_Message("BCCH_DL_SCH_Message", "DL", BCCH_DL_SCH_Message.class),
	MCCH_Message("MCCH_Message", "DL", MCCH_Message.class),
	PCCH_Message("PCCH_Message", "DL", PCCH_Message.class),
	DL_CCCH_Message("DL_CCCH_Message", "DL", DL_CCCH_Message.class),
	DL_DCCH_Message("DL_DCCH_Message", "DL", DL_DCCH_Message.class),
	UL_CCCH_Message("UL_CCCH_Message", "UL", UL_CCCH_Message.class),
	UL_DCCH_Message("UL_DCCH_Message", "UL", UL_DCCH_Message.class),
	SystemInformationBlockType1("SystemInformationBlockType1", "DL", SystemInformationBlockType1.class),
	SystemInformationBlockType2("SystemInformationBlockType2", "DL", SystemInformationBlockType2.class),
	SystemInformationBlockType1_v890_IEs("SystemInformationBlockType1_v890_IEs", "DL", SystemInformationBlockType1_v890_IEs.class),
	UECapabilityEnquiry("UECapabilityEnquiry", "DL", UECapabilityEnquiry.class),
	UECapabilityInformation("UECapabilityInformation", "UL", UECapabilityInformation.class),
	UE_EUTRA_Capability("UE_EUTRA_Capability", "UL", UE_EUTRA_Capability.class),
	UE_EUTRA_Capability_v9a0_IEs("UE_EUTRA_Capability_v9a0_IEs", "UL", UE_EUTRA_Capability_v9a0_IEs.class),
	UEPagingCoverageInformation("UEPagingCoverageInformation", "", UEPagingCoverageInformation.class),
	UE_RadioPagingInfo_r12("UE_RadioPagingInfo_r12", "UL", UE_RadioPagingInfo_r12.class),
	UERadioPagingInformation("UERadioPagingInformation", "", UERadioPagingInformation.class),
	RRCConnectionReconfiguration("RRCConnectionReconfiguration", "", RRCConnectionReconfiguration.class),
	RRCConnectionReconfigurationComplete("RRCConnectionReconfigurationComplete", "",
			RRCConnectionReconfigurationComplete.class),
	/**
	 * Constant and lookup name drop the _r13 suffix while the decoding class keeps it;
	 * RrcMessagePayload refers to this constant by its short name.
	 */
	RRCConnectionResume("RRCConnectionResume", "", RRCConnectionResume_r13.class),
	RRCConnectionResumeComplete("RRCConnectionResumeComplete", "", RRCConnectionResumeComplete_r13.class),
	/**
	 * The lookup name is hyphenated, as for the -r16 and MRDC-r15 entries below, so a caller
	 * passing the underscore form gets null from both lookups.
	 */
	SCGFailureInformationNR_r15("SCGFailureInformationNR-r15", "", SCGFailureInformationNR_r15.class),
	InDeviceCoexIndication("InDeviceCoexIndication", "", InDeviceCoexIndication_r11.class),
	MCGFailureInformation_r16("MCGFailureInformation-r16", "", MCGFailureInformation_r16.class),
	ULInformationTransferIRAT_r16("ULInformationTransferIRAT-r16", "", ULInformationTransferIRAT_r16.class),
	MobilityFromEUTRACommand("MobilityFromEUTRACommand", "", MobilityFromEUTRACommand.class),
    ULInformationTransferMRDC_r15("ULInformationTransferMRDC-r15","",ULInformationTransferMRDC_r15.class),
	VarShortMAC_Input_NB_r13("VarShortMAC_Input_NB_r13", "", VarShortMAC_Input_NB_r13.class),
	HandoverPreparationInformation_NB("HandoverPreparationInformation_NB", "", HandoverPreparationInformation_NB.class),
	UERadioAccessCapabilityInformation_NB("UERadioAccessCapabilityInformation_NB", "",
			UERadioAccessCapabilityInformation_NB.class),
	BCCH_BCH_Message_NB("BCCH_BCH_Message_NB", "DL", BCCH_BCH_Message_NB.class),
	BCCH_DL_SCH_Message_NB("BCCH_DL_SCH_Message_NB", "DL", BCCH_DL_SCH_Message_NB.class),
	PCCH_Message_NB("PCCH_Message_NB", "DL", PCCH_Message_NB.class),
	DL_CCCH_Message_NB("DL_CCCH_Message_NB", "DL", DL_CCCH_Message_NB.class),
	DL_DCCH_Message_NB("DL_DCCH_Message_NB", "DL", DL_DCCH_Message_NB.class),
	UL_CCCH_Message_NB("UL_CCCH_Message_NB", "UL", UL_CCCH_Message_NB.class),
	UL_DCCH_Message_NB("UL_DCCH_Message_NB", "UL", UL_DCCH_Message_NB.class),
	SystemInformationBlockType1_NB("SystemInformationBlockType1_NB", "DL", SystemInformationBlockType1_NB.class),
	UECapabilityInformation_NB("UECapabilityInformation_NB", "UL", UECapabilityInformation_NB.class),
	UEPagingCoverageInformation_NB("UEPagingCoverageInformation_NB", "", UEPagingCoverageInformation_NB.class),
	UERadioPagingInformation_NB("UERadioPagingInformation_NB", "", UERadioPagingInformation_NB.class);

	/**
	 * Keyed by lookup name. It is filled in the static block because enum constants are
	 * constructed before this static field is initialised, so a constructor cannot add itself to
	 * the map.
	 */
	private static final Map<String, RrcMessage> MESSAGES = new HashMap<>();

	private final String name;

	private final String direction;

	/**
	 * Must be a subtype of Asn1Type with a no-argument constructor that getMessage can reach by
	 * reflection. Otherwise getMessage returns null, or throws ClassCastException if the class is
	 * not an Asn1Type.
	 */
	private final Class<?> clazz;

	static {
		// Iterates in declaration order; if two constants shared a lookup name, HashMap.put would
		// keep the later one and the earlier could never be found.
		for (RrcMessage message : RrcMessage.values()) {
			MESSAGES.put(message.getName(), message);
		}
	}

	RrcMessage(final String name, final String direction, final Class<?> clazz) {

		this.name = name;
		this.direction = direction;
		this.clazz = clazz;
	}

	public String getName() {

		return name;
	}

	public String getDirection() {

		return direction;
	}

	public Class<?> getClazz() {

		return clazz;
	}

	/**
	 * Builds a newly constructed instance on every call, so decoded state is never shared between
	 * messages. For "DL_DCCH_Message" it returns a new DL_DCCH_Message; for "RRCConnectionResume"
	 * it returns a new RRCConnectionResume_r13. For null or an unregistered name it returns null,
	 * since HashMap.get yields null for both.
	 */
	public static Asn1Type getMessage(final String name) {

		RrcMessage rrcMessage = MESSAGES.get(name);
		if (rrcMessage == null) {
			return null;
		}
		try {
			// getDeclaredConstructor() with no arguments selects the no-argument constructor. The
			// cast is not checked at compile time and throws ClassCastException here if the class
			// is not an Asn1Type, because that exception is not in the catch list.
			return (Asn1Type) rrcMessage.getClazz().getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
				| NoSuchMethodException | SecurityException e) {
			// Any reflection failure (a missing or inaccessible constructor, or one that throws)
			// is reported the same way as an unknown name, so the caller cannot tell the two
			// apart.
			return null;
		}
	}

	/**
	 * Plain map lookup with no instantiation; RrcDissector.preDissect adds a parsing error layer
	 * to the layer when this returns null.
	 */
	public static RrcMessage getMessageType(final String name) {

		return MESSAGES.get(name);
	}
}
