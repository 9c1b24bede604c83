/*
 * Lists the NR RRC, inter-node and UE-variable ASN.1 types that can be decoded. Each constant
 * pairs a lookup name with a direction label and a generated ASN.1 class. A static map, built once
 * from all constants, resolves a name string to its constant. getMessageType returns that constant
 * for direction lookups, and getMessage builds a new, empty instance of its class for the decoder
 * to fill. Names arrive through the NR_RRC_MESSAGE context key, so a constant's name must equal
 * the string written there, for example CG_Config or UL_DCCH_Message.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3;

import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public enum NrRrcMessage {
	/**
	 * Mixed-case and upper-case spellings of each channel message are separate entries that share
	 * one class, so either form of the name resolves to the same type.
	 */
	BCCH_BCH_Message("BCCH_BCH_Message", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BCCH_BCH_Message.class),	
	BCCH_BCH_MESSAGE("BCCH_BCH_MESSAGE", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BCCH_BCH_Message.class),
	
	BCCH_DL_SCH_Message("BCCH_DL_SCH_Message", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BCCH_DL_SCH_Message.class),
	BCCH_DL_SCH_MESSAGE("BCCH_DL_SCH_MESSAGE", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BCCH_DL_SCH_Message.class),
	
	DL_DCCH_Message("DL_DCCH_Message", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.DL_DCCH_Message.class),
	DL_DCCH_MESSAGE("DL_DCCH_MESSAGE", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.DL_DCCH_Message.class),
	
	UL_DCCH_Message("UL_DCCH_Message", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UL_DCCH_Message.class),
	UL_DCCH_MESSAGE("UL_DCCH_MESSAGE", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UL_DCCH_Message.class),
	
	DL_CCCH_Message("DL_CCCH_Message", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.DL_CCCH_Message.class),
	DL_CCCH_MESSAGE("DL_CCCH_MESSAGE", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.DL_CCCH_Message.class),
	
	UL_CCCH_Message("UL_CCCH_Message", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UL_CCCH_Message.class),
	UL_CCCH_MESSAGE("UL_CCCH_MESSAGE", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UL_CCCH_Message.class),	
	
	PCCH_Message("PCCH_Message", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.PCCH_Message.class),
	PCCH_MESSAGE("PCCH_MESSAGE", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.PCCH_Message.class),
	
	/**
	 * An empty direction string marks types with no UL or DL label; the dissector still writes it
	 * into the context.
	 */
	MIB("MIB", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MIB.class),
	
	SIB1("SIB1", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB1.class),
	SIB2("SIB2", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB2.class),
	SIB4("SIB4", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB4.class),
	SIB5("SIB5", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB5.class),
	SIB6("SIB6", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB6.class),
	SIB7("SIB7", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB7.class),
	SIB8("SIB8", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.SIB8.class),
	
	/**
	 * Configuration and inter-node types can be decoded on their own when a selector names them
	 * directly, as the X2AP mapping does for CG_Config and CG_ConfigInfo.
	 */
	RadioBearerConfig("RadioBearerConfig", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.RadioBearerConfig.class),
	CG_Config("CG_Config", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.CG_Config.class),
	CG_ConfigInfo("CG_ConfigInfo", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.CG_ConfigInfo.class),
	CellGroupConfig("CellGroupConfig", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.CellGroupConfig.class),
	RRCReconfiguration("RRCReconfiguration", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.RRCReconfiguration.class),
	RRCReconfigurationComplete("RRCReconfigurationComplete", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.RRCReconfigurationComplete.class),
	HandoverCommand("HandoverCommand", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.HandoverCommand.class),
	
	UE_NR_Capability("UE_NR_Capability", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_NR_Capability.class),
	
	UE_MRDC_Capability("UE_MRDC_Capability", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_MRDC_Capability.class),
	
	UE_CapabilityRAT_ContainerList("UE_CapabilityRAT_ContainerList", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_CapabilityRAT_ContainerList.class),
	UERadioAccessCapabilityInformation("UERadioAccessCapabilityInformation", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.UERadioAccessCapabilityInformation.class),
	
	MeasResultList2NR("MeasResultList2NR", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MeasResultList2NR.class),
	MeasResultSCG_Failure("MeasResultSCG_Failure", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MeasResultSCG_Failure.class),
	
	FreqBandList("FreqBandList", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.FreqBandList.class),
	MeasurementTimingConfiguration("MeasurementTimingConfiguration", "DL", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.MeasurementTimingConfiguration.class),
	ConfigRestrictInfoSCG("ConfigRestrictInfoSCG", "DL", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.ConfigRestrictInfoSCG.class),
	HandoverPreparationInformation("HandoverPreparationInformation", "DL", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.HandoverPreparationInformation.class),
	UE_CapabilityRequestFilterNR("UE_CapabilityRequestFilterNR", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UE_CapabilityRequestFilterNR.class),
	
	BandCombinationInfoList("BandCombinationInfoList", "DL", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.BandCombinationInfoList.class),
	OverheatingAssistance("OverheatingAssistance", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.OverheatingAssistance.class),
	
	BWP_DownlinkCommon("BWP_DownlinkCommon", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BWP_DownlinkCommon.class),
	BWP_UplinkCommon("BWP_UplinkCommon", "UL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.BWP_UplinkCommon.class),
	MeasGapConfig("MeasGapConfig", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MeasGapConfig.class),
	MeasGapSharingConfig("MeasGapSharingConfig", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MeasGapSharingConfig.class),
	PH_InfoSCG("PH_InfoSCG", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.PH_InfoSCG.class),
	PH_InfoMCG("PH_InfoMCG", "", com.ericsson.asn1.nrrrc.NR_InterNodeDefinitions.PH_InfoMCG.class),
	DRX_Config("DRX_Config", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.DRX_Config.class),
	MeasConfig("MeasConfig", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.MeasConfig.class),
	/**
	 * Types from the UE variables module are listed too, so air-interface messages are not the
	 * only names that resolve.
	 */
	VarMeasConfig("VarMeasConfig", "", com.ericsson.asn1.nrrrc.NR_UE_Variables.VarMeasConfig.class),
	VarMeasReportList("VarMeasReportList", "", com.ericsson.asn1.nrrrc.NR_UE_Variables.VarMeasReportList.class),
	VarPendingRNA_Update("VarPendingRNA_Update", "", com.ericsson.asn1.nrrrc.NR_UE_Variables.VarPendingRNA_Update.class),
	VarResumeMAC_Input("VarResumeMAC_Input", "", com.ericsson.asn1.nrrrc.NR_UE_Variables.VarResumeMAC_Input.class), 
	VarShortMAC_Input("VarShortMAC_Input", "", com.ericsson.asn1.nrrrc.NR_UE_Variables.VarShortMAC_Input.class),
	UEAssistanceInformation("UEAssistanceInformation", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UEAssistanceInformation.class),
	ServingCellConfigCommon("ServingCellConfigCommon", "", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.ServingCellConfigCommon.class),
	UECapabilityEnquiry_v1560_IEs("UECapabilityEnquiry_v1560_IEs", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UECapabilityEnquiry_v1560_IEs.class),
	UECapabilityEnquiry_v1610_IEs("UECapabilityEnquiry_v1610_IEs", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UECapabilityEnquiry_v1610_IEs.class),
	UECapabilityEnquiry_v1560_IEs_nonCriticalExtension("UECapabilityEnquiry_v1610_IEs_nonCriticalExtension", "DL", com.ericsson.asn1.nrrrc.NR_RRC_Definitions.UECapabilityEnquiry_v1610_IEs_nonCriticalExtension.class);
	
	
	/**
	 * Key in MESSAGES and the value compared with NR_RRC_MESSAGE context entries.
	 */
	private final String name;
	/**
	 * UL, DL or empty; the dissector copies it into the context as direction.
	 */
	private final String direction;
	/**
	 * Generated ASN.1 class; getMessage needs an accessible no-argument constructor on it.
	 */
	private final Class<?> clazz;
	
	/**
	 * Filled once in the static block below. Enum static fields are set up after the constants, so
	 * the constructor cannot register entries itself.
	 */
	private static final Map<String, NrRrcMessage> MESSAGES = new HashMap<String, NrRrcMessage>();
	
	static {
		for (NrRrcMessage msg : NrRrcMessage.values()) {
			// Keyed by the name field, not by the constant's identifier. A repeated name would let
			// the later constant replace the earlier one, but the names listed here are all
			// distinct.
			MESSAGES.put(msg.getName(), msg);
		}
	}
	
	private NrRrcMessage(String name, String direction, Class<?> clazz) {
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
	 * Returns null both for an unknown name and when reflection fails, so callers cannot tell the
	 * two apart; each successful call returns a new object.
	 */
	public static Asn1Type getMessage(String message) {
		NrRrcMessage msg = MESSAGES.get(message);
		
		if (msg == null) {
			return null;
		}
			
		try {
			// The enum holds only a Class, so the instance is built by reflection; the cast
			// assumes that class is an Asn1Type subtype.
			return (Asn1Type)msg.getClazz().getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e) {
			return null;
		}
	}
	
	/**
	 * Lookup without building an instance. The result is null for a name not in the map, including
	 * null itself, since HashMap accepts a null key.
	 */
	public static NrRrcMessage getMessageType(String message) {
		return MESSAGES.get(message);
	}
}
