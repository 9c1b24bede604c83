/*
 * Maps each supported RRC message or information element name to the generated ASN.1 class that
 * decodes it and to a direction label. A static map keyed by the name string, filled once when the
 * enum is initialised, serves two lookups: getMessageType returns the constant itself, and
 * getMessage builds a fresh, empty instance of its class by reflection for a decoder to fill. Both
 * return null for a name that is not in the map.
 */
package com.ericsson.jango.protocol.lte.asn1.rrcverizon;

import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.HandoverCommand;
import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.HandoverPreparationInformation;
import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.UEPagingCoverageInformation;
import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.UERadioAccessCapabilityInformation;
import com.ericsson.asn1.verizon.rrc.EUTRA_InterNodeDefinitions.UERadioPagingInformation;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.BCCH_DL_SCH_Message;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.MCCH_Message;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.PCCH_Message;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.SystemInformationBlockType1;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.SystemInformationBlockType1_v890_IEs;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UECapabilityInformation;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability_v9a0_IEs;
import com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_RadioPagingInfo_r12;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarLogMeasConfig_r10;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarLogMeasReport_r10;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarMeasConfig;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarMeasReportList;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarRLF_Report_r10;
import com.ericsson.asn1.verizon.rrc.EUTRA_UE_Variables.VarShortMAC_Input;
import com.ericsson.asn1.verizon.rrc.NBIOT_InterNodeDefinitions.HandoverPreparationInformation_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_InterNodeDefinitions.UEPagingCoverageInformation_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_InterNodeDefinitions.UERadioAccessCapabilityInformation_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_InterNodeDefinitions.UERadioPagingInformation_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.BCCH_BCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.BCCH_DL_SCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.DL_CCCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.DL_DCCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.PCCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.SystemInformationBlockType1_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.UECapabilityInformation_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.UL_CCCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_RRC_Definitions.UL_DCCH_Message_NB;
import com.ericsson.asn1.verizon.rrc.NBIOT_UE_Variables.VarShortMAC_Input_NB_r13;
import com.ericsson.asn1.verizon.rrc.UTRA_RRC_FOR_LTE_Definitions.ToTargetRNC_Container;
import com.ericsson.asn1.verizon.rrc.V5GRA_RRC_Definitions.DL_xCCCH_Message;
import com.ericsson.asn1.verizon.rrc.V5GRA_RRC_Definitions.DL_xDCCH_Message;
import com.ericsson.asn1.verizon.rrc.V5GRA_RRC_Definitions.UL_xCCCH_Message;
import com.ericsson.asn1.verizon.rrc.V5GRA_RRC_Definitions.UL_xDCCH_Message;
import com.ericsson.asn1.verizon.rrc.V5GRA_RRC_Definitions.XBCCH_BCH_Message;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookups use the name string given as the first constructor argument; getName returns that
 * string, which is not always equal to name(), the constant's identifier.
 */
public enum RrcVerizonMessage
{
	/**
	 * An empty direction string marks entries with no downlink or uplink label, such as these UE
	 * variables and the inter-node containers below.
	 */
	VarLogMeasConfig_r10("VarLogMeasConfig_r10", "", VarLogMeasConfig_r10.class),
	VarLogMeasReport_r10("VarLogMeasReport_r10", "", VarLogMeasReport_r10.class),
	VarMeasConfig("VarMeasConfig", "", VarMeasConfig.class),
	VarMeasReportList("VarMeasReportList", "", VarMeasReportList.class),
	VarRLF_Report_r10("VarRLF_Report_r10", "", VarRLF_Report_r10.class),
	VarShortMAC_Input("VarShortMAC_Input", "", VarShortMAC_Input.class),
	HandoverCommand("HandoverCommand", "", HandoverCommand.class),
	HandoverPreparationInformation("HandoverPreparationInformation", "",
			HandoverPreparationInformation.class),
	UERadioAccessCapabilityInformation("UERadioAccessCapabilityInformation", "",
			UERadioAccessCapabilityInformation.class),
	ToTargetRNC_Container("ToTargetRNC_Container", "", ToTargetRNC_Container.class),
	/**
	 * Constant BCCH_BCH_Message is keyed by "XBCCH_BCH_Message" and holds the XBCCH class, so
	 * getMessageType("BCCH_BCH_Message") returns null.
	 */
	BCCH_BCH_Message("XBCCH_BCH_Message", "DL", XBCCH_BCH_Message.class),
	BCCH_DL_SCH_Message("BCCH_DL_SCH_Message", "DL", BCCH_DL_SCH_Message.class),
	MCCH_Message("MCCH_Message", "DL", MCCH_Message.class),
	PCCH_Message("PCCH_Message", "DL", PCCH_Message.class),
	/**
	 * The same split holds for these four: DL_CCCH_Message is found under "DL_xCCCH_Message" and
	 * decodes as DL_xCCCH_Message, while the NB entries below use their constant names as keys, so
	 * "DL_CCCH_Message_NB" finds DL_CCCH_Message_NB.
	 */
	DL_CCCH_Message("DL_xCCCH_Message", "DL", DL_xCCCH_Message.class),
	DL_DCCH_Message("DL_xDCCH_Message", "DL", DL_xDCCH_Message.class),
	UL_CCCH_Message("UL_xCCCH_Message", "UL", UL_xCCCH_Message.class),
	UL_DCCH_Message("UL_xDCCH_Message", "UL", UL_xDCCH_Message.class),
	SystemInformationBlockType1("SystemInformationBlockType1", "DL",
			SystemInformationBlockType1.class),
	SystemInformationBlockType1_v890_IEs("SystemInformationBlockType1_v890_IEs", "DL",
			SystemInformationBlockType1_v890_IEs.class),
	UECapabilityInformation("UECapabilityInformation", "UL", UECapabilityInformation.class),
	UE_EUTRA_Capability("UE_EUTRA_Capability", "UL", UE_EUTRA_Capability.class),
	UE_EUTRA_Capability_v9a0_IEs("UE_EUTRA_Capability_v9a0_IEs", "UL", UE_EUTRA_Capability_v9a0_IEs.class),
	UEPagingCoverageInformation("UEPagingCoverageInformation", "", UEPagingCoverageInformation.class),
	UE_RadioPagingInfo_r12("UE_RadioPagingInfo_r12", "UL", UE_RadioPagingInfo_r12.class),
	UERadioPagingInformation("UERadioPagingInformation", "", UERadioPagingInformation.class),

	/**
	 * These NB entries come from the NBIOT definition modules, and each key equals its constant
	 * name.
	 */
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
	SystemInformationBlockType1_NB("SystemInformationBlockType1_NB", "DL",
			SystemInformationBlockType1_NB.class),
	UECapabilityInformation_NB("UECapabilityInformation_NB", "UL", UECapabilityInformation_NB.class),
	UEPagingCoverageInformation_NB("UEPagingCoverageInformation_NB", "", UEPagingCoverageInformation_NB.class),
	UERadioPagingInformation_NB("UERadioPagingInformation_NB", "", UERadioPagingInformation_NB.class);

	private final String name;
	private final String direction;
	/**
	 * Must be instantiable through a no-argument constructor, or getMessage returns null for this
	 * entry.
	 */
	private final Class<?> clazz;

	/**
	 * Filled in the static block below; Java runs an enum's static initialisers after all
	 * constants exist, so values() is complete there. The current names are all distinct; a
	 * duplicate would silently replace the earlier entry, since put keeps the last value.
	 */
	private static final Map<String, RrcVerizonMessage> MESSAGES = new HashMap<String, RrcVerizonMessage>();

	static
	{
		for (RrcVerizonMessage message : RrcVerizonMessage.values())
		{
			MESSAGES.put(message.getName(), message);
		}
	}

	private RrcVerizonMessage(String name, String direction, Class<?> clazz)
	{
		this.name = name;
		this.direction = direction;
		this.clazz = clazz;
	}

	public String getName()
	{
		return name;
	}

	public String getDirection()
	{
		return direction;
	}

	public Class<?> getClazz()
	{
		return clazz;
	}

	/**
	 * Returns a new, unfilled instance on every call, so callers never share a decoded object; the
	 * map lookup runs first, so an unknown name costs no reflection.
	 */
	public static Asn1Type getMessage(String name)
	{
		RrcVerizonMessage rrcMessage = MESSAGES.get(name);
		if (rrcMessage == null)
		{
			return null;
		}

		try
		{
			// Reflection needs the class to declare an accessible no-argument constructor; if it
			// is missing or inaccessible, or the constructor throws, the catch below maps the
			// failure to null, the same result as an unknown name, so callers cannot tell the two
			// apart.
			return (Asn1Type) rrcMessage.getClazz().getDeclaredConstructor().newInstance();
		}
		catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e)
		{
			return null;
		}
	}

	/**
	 * Used by the dissector to check the name and read its direction; returns null when the name
	 * is unknown or null, since HashMap accepts a null key.
	 */
	public static RrcVerizonMessage getMessageType(String name)
	{
		return MESSAGES.get(name);
	}
}
