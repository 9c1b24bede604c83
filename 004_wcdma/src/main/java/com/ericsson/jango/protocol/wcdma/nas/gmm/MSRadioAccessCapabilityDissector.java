/*
 * Dissects an MS Radio Access Capability information element into a tree of named fields, reading
 * its value part bit by bit from an IDataInfo cursor. Framing comes from the TLV or LV dissector
 * handed to AbstractNasDissector at construction, and the overridden dissectInternal starts the
 * value decoding through RACAPAdissectInternal. That method reads a 4-bit access technology type
 * and a 7-bit length, then branches: types 0 to 13 go to AccessCapabilitiesdissectInternal, type
 * 15 goes to AdditionalAccessTechnologiesdissectInternal, and the remaining value is kept as an
 * opaque block. Both sub-dissectors spend a bit budget taken from the length field and stop once
 * it reaches zero or below. After each entry a 1-bit flag decides whether another entry follows,
 * read by a recursive call, or whether the rest of the data becomes spare.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class MSRadioAccessCapabilityDissector extends AbstractNasDissector {

	/**
	 * Label of the whole element. dissectInternal and each call of RACAPAdissectInternal build
	 * their container from it, so every nested entry in the tree carries the same name.
	 */
	private final FieldInfo name;
	/**
	 * Key that RACAPAdissectInternal passes to getField to find the 7-bit length child, so it has
	 * to stay equal to the label given to LENGTH_INFO.
	 */
	private static final String LENGTH = "length";
	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("xxxxxSpare");
	/**
	 * Shared by the 4-bit type at the head of each entry and the 4-bit type inside each additional
	 * access technology entry; the width is supplied at each use, not stored with this info.
	 */
	private static final FieldInfo RATTYPE_INFO = FieldUtility.createInfo("Access Technology Type", "string");
	/**
	 * Read with a 7-bit type, so for an unsigned read the value lies between 0 and 127 and becomes
	 * the bit budget for the entry's content.
	 */
	private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo(LENGTH, "int");
	private static final FieldInfo RF_POWER_CAPABILITY_INFO = FieldUtility.createInfo("RF Power Capability", "binary");
	/**
	 * The first argument of createType is the width that the walk later subtracts from the budget:
	 * 3 here, matching the length - 3 after RF Power Capability is read.
	 */
	private static final IFieldType RF_POWER_CAPABILITY_TYPE = FieldUtility.createType(3,false);
	private static final FieldInfo A5_BITS_STRUCT_INFO = FieldUtility.createInfo("A5 Bits struct", "string");
	/**
	 * Width-1 types back single bits. Those given a StructPresentDecoder act as presence flags
	 * that gate the optional group after them; the others are plain yes/no capability bits.
	 */
	private static final IFieldType A5_BITS_STRUCT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ES_IND_INFO = FieldUtility.createInfo("Controlled early Classmark Sending", "string");
	private static final IFieldType ES_IND_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo PS_INFO = FieldUtility.createInfo("Pseudo Synchronisation", "string");
	private static final IFieldType PS_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo VGCS_INFO = FieldUtility.createInfo("Voice Group Call Service", "string");
	private static final IFieldType VGCS_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo VBS_INFO = FieldUtility.createInfo("Voice Broadcast Service", "string");
	private static final IFieldType VBS_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo MULTISLOT_CAPABILITY_STRUCT_INFO = FieldUtility.createInfo("Multislot capability struct", "string");
	private static final IFieldType MULTISLOT_CAPABILITY_STRUCT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo HSCSD_MULTISLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("HSCSD multislot class Information", "string");
	private static final IFieldType HSCSD_MULTISLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo HSCSD_MULTISLOT_CLASS_INFO = FieldUtility.createInfo("HSCSD multislot class", "binary");
	/**
	 * The HSCSD, GPRS, ECSD and EGPRS multislot classes are 5 bits each, and each is read only
	 * when its own 1-bit flag is 1.
	 */
	private static final IFieldType HSCSD_MULTISLOT_CLASS_TYPE = FieldUtility.createType(5,false);
	private static final FieldInfo GPRS_MULTISLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("GPRS multislot class Information", "string");
	private static final IFieldType GPRS_MULTISLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo GPRS_MULTISLOT_CLASS_INFO = FieldUtility.createInfo("GPRS multislot class", "binary");
	private static final IFieldType GPRS_MULTISLOT_CLASS_TYPE = FieldUtility.createType(5,false);
	private static final FieldInfo GPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_INFO = FieldUtility.createInfo("GPRS Extended Dynamic Allocation Capability", "string");
	private static final IFieldType GPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo SMS_VALUE_INFORMATION_INFO = FieldUtility.createInfo("Switch-Measure Information", "string");
	private static final IFieldType SMS_VALUE_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo SMS_VALUE_INFO = FieldUtility.createInfo("SMS_VALUE", "string");
	/**
	 * SMS_VALUE and SM_VALUE are 4 bits each and are read back to back, so a set Switch-Measure
	 * flag costs 1 + 4 + 4 = 9 bits of budget.
	 */
	private static final IFieldType SMS_VALUE_TYPE = FieldUtility.createType(4,false);
	private static final FieldInfo SM_VALUE_INFO = FieldUtility.createInfo("SMS_VALUE", "string");
	private static final IFieldType SM_VALUE_TYPE = FieldUtility.createType(4,false);
	private static final FieldInfo ECSD_MULTISLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("ECSD multislot class Information", "string");
	private static final IFieldType ECSD_MULTISLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ECSD_MULTISLOT_CLASS_INFO = FieldUtility.createInfo("ECSD multislot class", "string");
	private static final IFieldType ECSD_MULTISLOT_CLASS_TYPE = FieldUtility.createType(5,false);
	private static final FieldInfo EGPRS_MULTISLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("EGPRS multislot class Information", "string");
	private static final IFieldType EGPRS_MULTISLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EGPRS_MULTISLOT_CLASS_INFO = FieldUtility.createInfo("EGPRS multislot class", "binary");
	private static final IFieldType EGPRS_MULTISLOT_CLASS_TYPE = FieldUtility.createType(5,false);
	private static final FieldInfo EGPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_INFO = FieldUtility.createInfo("EGPRS Extended Dynamic Allocation Capability", "string");
	private static final IFieldType EGPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_GPRS_MULTISLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("DTM GPRS multislot Information", "string");
	private static final IFieldType DTM_GPRS_MULTISLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_GPRS_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("DTM GPRS Multi Slot Class", "binary");
	/**
	 * DTM class widths are 2 bits. With the Single Slot DTM bit and the DTM EGPRS flag, a set DTM
	 * GPRS flag costs 1 + 2 + 1 + 1 = 5 bits, or 7 when the DTM EGPRS class follows.
	 */
	private static final IFieldType DTM_GPRS_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo SINGLE_SLOT_DTM_INFO = FieldUtility.createInfo("Single Slot DTM", "string");
	private static final IFieldType SINGLE_SLOT_DTM_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_EGPRS_MULTISLOT_CLASSINFORMATION_INFO = FieldUtility.createInfo("DTM EGPRS multislot Information", "string");
	private static final IFieldType DTM_EGPRS_MULTISLOT_CLASSINFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_EGPRS_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("DTM EGPRS Multi Slot Class", "binary");
	private static final IFieldType DTM_EGPRS_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_99_INFO = FieldUtility.createInfo("-- Additions in release 99", "string");
	/**
	 * Width 0: a release heading goes into the tree without consuming data, and the walk never
	 * subtracts anything for it; every ADDITIONS_IN_RELEASE type below is built the same way.
	 */
	private static final IFieldType ADDITIONS_IN_RELEASE_99_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo UP_8PSK_POWER_CAPABILITY_INFORMATION_INFO = FieldUtility.createInfo("8PSK Power Capability Information", "string");
	private static final IFieldType UP_8PSK_POWER_CAPABILITY_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo UP_8PSK_POWER_CAPABILITY_INFO = FieldUtility.createInfo("8PSK Power Capability", "string");
	/**
	 * 2-bit 8PSK power capability, read only when its 1-bit flag is 1, so the group costs 1 or 3
	 * bits.
	 */
	private static final IFieldType UP_8PSK_POWER_CAPABILITY_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo COMPACT_INTERFERENCE_MEASUREMENT_CAPABILITY_INFO = FieldUtility.createInfo("COMPACT Interference Measurement Capability", "string");
	private static final IFieldType COMPACT_INTERFERENCE_MEASUREMENT_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo REVISION_LEVEL_INDICATOR_INFO = FieldUtility.createInfo("Revision Level Indicator", "string");
	private static final IFieldType REVISION_LEVEL_INDICATOR_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo UMTS_FDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO = FieldUtility.createInfo("UMTS FDD Radio Access Technology Capability", "string");
	private static final IFieldType UMTS_FDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo UMTS_3P84_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO = FieldUtility.createInfo("UMTS 3.84 Mcps TDD Radio Access Technology Capability", "string");
	private static final IFieldType UMTS_3P84_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo CDMA_2000_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO = FieldUtility.createInfo("CDMA 2000 Radio Access Technology Capability", "string");
	private static final IFieldType CDMA_2000_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_4_INFO = FieldUtility.createInfo("-- Additions in release 4", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_4_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo UMTS_1P28_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO = FieldUtility.createInfo("UMTS 1.28 Mcps TDD Radio Access Technology Capability", "string");
	private static final IFieldType UMTS_1P28_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo GERAN_FEATURE_PACKAGE1_INFO = FieldUtility.createInfo("GERAN Feature Package 1", "string");
	private static final IFieldType GERAN_FEATURE_PACKAGE1_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("Extended DTM Information", "string");
	private static final IFieldType EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("Extended DTM GPRS Multi Slot Class", "binary");
	/**
	 * Both extended DTM classes are 2 bits and are read together under one flag, costing 1 + 2 + 2
	 * = 5 bits when the flag is set.
	 */
	private static final IFieldType EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo EXTENDED_DTM_EGPRS_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("Extended DTM EGPRS Multi Slot Class", "binary");
	private static final IFieldType EXTENDED_DTM_EGPRS_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo MODULATION_BASED_MULTISLOT_CLASS_SUPPORT_INFO = FieldUtility.createInfo("Modulation based multislot class support", "string");
	private static final IFieldType MODULATION_BASED_MULTISLOT_CLASS_SUPPORT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_5_INFO = FieldUtility.createInfo("-- Additions in release 5", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_5_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo HIGH_MULTISLOT_CAPABILITY_INFORMATION_INFO = FieldUtility.createInfo("High Multislot Capability Information", "string");
	private static final IFieldType HIGH_MULTISLOT_CAPABILITY_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo HIGH_MULTISLOT_CAPABILITY_INFO = FieldUtility.createInfo("High Multislot Capability", "binary");
	private static final IFieldType HIGH_MULTISLOT_CAPABILITY_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo GMSK_MULTISLOT_POWER_PROFILE_INFO = FieldUtility.createInfo("GMSK Multislot Power Profile", "binary");
	private static final IFieldType GMSK_MULTISLOT_POWER_PROFILE_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo MSRA_8PSK_MULTISLOT_POWER_PROFILE_INFO = FieldUtility.createInfo("8-PSK Multislot Power Profile", "binary");
	private static final IFieldType MSRA_8PSK_MULTISLOT_POWER_PROFILE_TYPE = FieldUtility.createType(2,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_6_INFO = FieldUtility.createInfo("-- Additions in release 6", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_6_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo MULTIPLE_TBF_CAPABILITY_INFO = FieldUtility.createInfo("Multiple TBF Capability", "string");
	private static final IFieldType MULTIPLE_TBF_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DOWNLINK_ADVANCED_RECEIVER_PERFORMANCE_INFO = FieldUtility.createInfo("Downlink Advanced Receiver Performance", "binary");
	private static final IFieldType DOWNLINK_ADVANCED_RECEIVER_PERFORMANCE_TYPE = FieldUtility.createType(2,false);;
	private static final FieldInfo EXTENDED_RLC_MAC_CONTROL_MESSAGE_SEGMENTATION_CAPABILITY_INFO = FieldUtility.createInfo("Extended RLC/MAC Control Message Segmentation Capability", "string");
	private static final IFieldType EXTENDED_RLC_MAC_CONTROL_MESSAGE_SEGMENTATION_CAPABILITY_TYPE = FieldUtility.createType(1,false);;
	private static final FieldInfo DTM_ENHANCEMENTS_CAPABILITY_INFO = FieldUtility.createInfo("DTM Enhancements Capability", "string");
	private static final IFieldType DTM_ENHANCEMENTS_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("DTM GPRS High Multi Slot Class Information", "string");
	private static final IFieldType DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("DTM GPRS High Multi Slot Class", "binary");
	/**
	 * The two DTM high multislot classes are 3 bits each, one higher than the 2-bit DTM classes of
	 * the earlier group.
	 */
	private static final IFieldType DTM_GPRS_HIGH_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(3,false);;
	private static final FieldInfo DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_INFO = FieldUtility.createInfo("DTM EGPRS High Multi Slot Class Information", "string");
	private static final IFieldType DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFO = FieldUtility.createInfo("DTM EGPRS High Multi Slot Class", "binary");
	private static final IFieldType DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_TYPE = FieldUtility.createType(3,false);;
	private static final FieldInfo PS_HANDOVER_CAPABILITY_INFO = FieldUtility.createInfo("PS Handover Capability ", "string");
	private static final IFieldType PS_HANDOVER_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_7_INFO = FieldUtility.createInfo("-- Additions in release 7", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_7_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo DTM_HANDOVER_CAPABILITY_INFO = FieldUtility.createInfo("DTM Handover Capability", "string");
	private static final IFieldType DTM_HANDOVER_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo DOWNLINK_DUAL_CARRIER_INFORMATION_INFO = FieldUtility.createInfo("Downlink Dual Carrier Information", "string");
	private static final IFieldType DOWNLINK_DUAL_CARRIER_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo MSC_RED_FOR_DL_DUAL_CA_INFO = FieldUtility.createInfo("Multislot Capability Reduction for Downlink Dual Carrier", "binary");
	/**
	 * 3-bit reduction, read with a 1-bit DTM capability under the Downlink Dual Carrier flag for 1
	 * + 3 + 1 = 5 bits when set.
	 */
	private static final IFieldType MSC_RED_FOR_DL_DUAL_CA_TYPE = FieldUtility.createType(3,false);;
	private static final FieldInfo DL_DUAL_CA_FOR_DTM_CAPA_INFO = FieldUtility.createInfo("Downlink Dual Carrier for DTM Capability", "string");
	private static final IFieldType DL_DUAL_CA_FOR_DTM_CAPA_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo FLEXIBLE_TIMESLOT_ASSIGNMENT_INFO = FieldUtility.createInfo("Flexible Timeslot Assignment", "string");
	private static final IFieldType FLEXIBLE_TIMESLOT_ASSIGNMENT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo GAN_PS_HANDOVER_CAPABILITY_INFO = FieldUtility.createInfo("GAN PS Handover Capability", "string");
	private static final IFieldType GAN_PS_HANDOVER_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo RLC_NON_PERSISTENT_MODE_INFO = FieldUtility.createInfo("RLC Non-persistent Mode", "string");
	private static final IFieldType RLC_NON_PERSISTENT_MODE_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo REDUCED_LATENCY_CAPABILITY_INFO = FieldUtility.createInfo("Reduced Latency Capability", "string");
	private static final IFieldType REDUCED_LATENCY_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo UPLINK_EGPRS2_INFO = FieldUtility.createInfo("Uplink EGPRS2", "string");
	/**
	 * Uplink and downlink EGPRS2 take 2 bits each and each gets its own decoder when read.
	 */
	private static final IFieldType UPLINK_EGPRS2_TYPE = FieldUtility.createType(2,false);;
	private static final FieldInfo DOWNLINK_EGPRS2_INFO = FieldUtility.createInfo("Downlink EGPRS2", "string");
	private static final IFieldType DOWNLINK_EGPRS2_TYPE = FieldUtility.createType(2,false);;
	private static final FieldInfo ADDITIONS_IN_RELEASE_8_INFO = FieldUtility.createInfo("-- Additions in release 8", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_8_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo EUTRA_FDD_SUPPORT_INFO = FieldUtility.createInfo("E-UTRA FDD support", "string");
	private static final IFieldType EUTRA_FDD_SUPPORT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EUTRA_TDD_SUPPORT_INFO = FieldUtility.createInfo("E-UTRA TDD support", "string");
	private static final IFieldType EUTRA_TDD_SUPPORT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo GERAN_TO_EUTRA_SUPPORT_IN_GERAN_PACKET_TM_INFO = FieldUtility.createInfo("GERAN to E-UTRA support in GERAN packet transfer mode", "binary");
	private static final IFieldType GERAN_TO_EUTRA_SUPPORT_IN_GERAN_PACKET_TM_TYPE = FieldUtility.createType(2,false);;
	private static final FieldInfo PRIORITY_BASED_RESELECTION_SUPPORT_INFO = FieldUtility.createInfo("Priority-based reselection support", "string");
	private static final IFieldType PRIORITY_BASED_RESELECTION_SUPPORT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_9_INFO = FieldUtility.createInfo("-- Additions in release 9", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_9_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo EFTA_INFORMATION_INFO = FieldUtility.createInfo("Enhanced Flexible Timeslot Assignment Information", "string");
	private static final IFieldType EFTA_INFORMATION_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ALTERNATIVE_EFTA_MULTISLOT_CLASS_INFO = FieldUtility.createInfo("Alternative EFTA Multislot Class", "binary");
	/**
	 * EFTA group widths: a 4-bit alternative class then a 3-bit reduction, so a set EFTA flag
	 * costs 1 + 4 + 3 = 8 bits.
	 */
	private static final IFieldType ALTERNATIVE_EFTA_MULTISLOT_CLASS_TYPE = FieldUtility.createType(4,false);;
	private static final FieldInfo EFTA_MSC_REDUCTION_FOR_DL_DUAL_CA_INFO = FieldUtility.createInfo("EFTA Multislot Capability Reduction for Downlink Dual Carrier", "binary");
	private static final IFieldType EFTA_MSC_REDUCTION_FOR_DL_DUAL_CA_TYPE = FieldUtility.createType(3,false);;
	private static final FieldInfo IND_OF_UPLAYER_PDU_START_CAPA_FOR_RLC_UM_INFO = FieldUtility.createInfo("Indication of Upper Layer PDU Start Capability for RLC UM", "string");
	private static final IFieldType IND_OF_UPLAYER_PDU_START_CAPA_FOR_RLC_UM_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EMST_CAPABILITY_INFO = FieldUtility.createInfo("EMST Capability", "string");
	private static final IFieldType EMST_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo MTTI_CAPABILITY_INFO = FieldUtility.createInfo("MTTI Capability", "string");
	private static final IFieldType MTTI_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo UTRA_CSG_CELLS_REPORTING_INFO = FieldUtility.createInfo("UTRA CSG Cells Reporting", "string");
	private static final IFieldType UTRA_CSG_CELLS_REPORTING_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EUTRA_CSG_CELLS_REPORTING_INFO = FieldUtility.createInfo("E-UTRA CSG Cells Reporting", "string");
	private static final IFieldType EUTRA_CSG_CELLS_REPORTING_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo ADDITIONS_IN_RELEASE_10_INFO = FieldUtility.createInfo("-- Additions in release 10", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_10_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo DTR_CAPABILITY_INFO = FieldUtility.createInfo("DTR Capability", "string");
	private static final IFieldType DTR_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EMSR_CAPABILITY_INFO = FieldUtility.createInfo("EMSR Capability", "string");
	private static final IFieldType EMSR_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo FAST_DL_FREQ_SWITCHING_CAPA_INFO = FieldUtility.createInfo("Fast Downlink Frequency Switching Capability", "string");
	private static final IFieldType FAST_DL_FREQ_SWITCHING_CAPA_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo TIGHTER_CAPABILITY_INFO = FieldUtility.createInfo("TIGHTER Capability", "string");
	/**
	 * TIGHTER Capability is the only 2-bit field among the release 10 additions; the others are
	 * single bits.
	 */
	private static final IFieldType TIGHTER_CAPABILITY_TYPE = FieldUtility.createType(2,false);;
	private static final FieldInfo ADDITIONS_IN_RELEASE_11_INFO = FieldUtility.createInfo("-- Additions in release 11", "string");
	private static final IFieldType ADDITIONS_IN_RELEASE_11_TYPE = FieldUtility.createType(0,false);;
	private static final FieldInfo FANR_CAPABILITY_INFO = FieldUtility.createInfo("FANR Capability", "string");
	private static final IFieldType FANR_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo IPA_CAPABILITY_INFO = FieldUtility.createInfo("IPA Capability", "string");
	private static final IFieldType IPA_CAPABILITY_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo GERAN_NETWORK_SHARING_SUPPORT_INFO = FieldUtility.createInfo("GERAN Network Sharing support", "string");
	private static final IFieldType GERAN_NETWORK_SHARING_SUPPORT_TYPE = FieldUtility.createType(1,false);
	private static final FieldInfo EUTRA_WIDEBAND_RSRQ_MEASUREMENTS_SUPPORT_INFO = FieldUtility.createInfo("E-UTRA Wideband RSRQ measurements support", "string");
	private static final IFieldType EUTRA_WIDEBAND_RSRQ_MEASUREMENTS_SUPPORT_TYPE = FieldUtility.createType(1,false);




	/**
	 * Builds the dissector for an element carried with an identifier: a TLVDissector made from the
	 * name, the iei and two arguments of 8 supplies the framing to AbstractNasDissector.
	 */
	public MSRadioAccessCapabilityDissector(FieldInfo name, int iei) {
		super(new TLVDissector(name,8,iei,8));
		this.name = name;
	}

	/**
	 * Variant for an element without an identifier: an LVDissector made from the name and an
	 * argument of 8 supplies the framing.
	 */
	public MSRadioAccessCapabilityDissector(FieldInfo name) {
		super(new LVDissector(name,8));
		this.name = name;
	}

	/**
	 * Entry point for the value part. The result is the tree built by RACAPAdissectInternal, which
	 * starts reading at the cursor's current position with id set to 1.
	 */
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			Field parentInfo = data.createField(name, FieldTypeRegistry.U0);
			int id=1;
			return RACAPAdissectInternal(layer, parentInfo, context, data, id);
	}



	/**
	 * Reads one access technology entry and every entry chained after it. The container created
	 * first collects the type, the length, the decoded content, each continuation flag and any
	 * nested entry or trailing spare, and it is what gets returned. Chaining is done by recursion:
	 * a continuation flag of 1 calls this method again, and that call reads a complete entry plus
	 * its own continuation loop before returning.
	 */
	protected Field RACAPAdissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data, int id) {
			Field parentInfo = data.createField(name, FieldTypeRegistry.U0);

			// The 4-bit type picks which layout the following content is parsed with.
			Field rat_type = data.createField(RATTYPE_INFO, FieldUtility.createType(4,false));
			rat_type.getType().setDecoder(new AccessTechnologyTypeDecoder());
			parentInfo.addChild(rat_type);
			// The 7-bit length follows the type directly in wire order and bounds the content walk
			// that comes after it.
			parentInfo.addChild(data.createField(LENGTH_INFO,FieldUtility.createType(7,false)));
			// The value is fetched back through getField with the LENGTH key; a value of 21 gives
			// a 21-bit budget for the content.
			int length = (Integer) parentInfo.getField(LENGTH).getValue(int.class);
			// Only the unknown-type branch uses this width, to keep the content as one block of
			// exactly length bits.
			IFieldType contentType = FieldUtility.createType(length,false);


			// For an unsigned 4-bit type, 0 to 13 select the access capabilities layout, 15
			// selects additional access technologies, and 14 lands in the final else.
			if (((Integer)rat_type.getValue(int.class) < 14)){

                // The declared length is the budget; the walk returns once the budget is zero or
                // below, so a short length yields a partial struct holding only the leading
                // fields.
                Field ra_capa_field = AccessCapabilitiesdissectInternal(data,context,layer, length);

			parentInfo.addChild(ra_capa_field);

			// Continuation loop: each pass reads one flag bit from wherever the content walk
			// stopped.
			while(data.hasRemainingData()){
                Field Next_Field = data.createField(FieldUtility.createInfo("next Access capabilities struct ","string"),FieldUtility.createType(1,false));
                Next_Field.getType().setDecoder(new StructPresentDecoder());
                // A flag of 1 means another entry follows. The recursive call reads it and keeps
                // looping until no data remains, so when it returns the input is used up and this
                // loop ends.
                if(((Integer)Next_Field.getValue(int.class)).intValue()==1){
                parentInfo.addChild(Next_Field);
                // The returned container is added as a child, so each further entry sits one level
                // deeper: with three entries the first container holds the second, which holds the
                // third.
                parentInfo.addChild(RACAPAdissectInternal(layer, parent, context, data, id));
                }else{
                    // A flag of 0 ends the chain; the flag is attached before anything left over
                    // is read.
                    parentInfo.addChild(Next_Field);
                    if(data.hasRemainingData()){
                        // Whatever remains becomes one binary field sized and labelled by
                        // getRemainingLength, for example "Spare 6" when it reports 6, which
                        // leaves no data for the loop condition.
                        IFieldType spareType = FieldUtility.createType(data.getRemainingLength(),false);
                        Field spare = data.createField(FieldUtility.createInfo("Spare " + data.getRemainingLength(), "binary"),spareType);
                        parentInfo.addChild(spare);
                    }
                }
			}


			}else if (((Integer)rat_type.getValue(int.class) == 15)){
                // Type 15 content is a chain of additional access technology entries, each read
                // from the same budget taken from the declared length.
                Field ra_capa_field = AdditionalAccessTechnologiesdissectInternal(data,context,layer,length);
			parentInfo.addChild(ra_capa_field);

			while(data.hasRemainingData()){
                id++;
                // The flag's label carries the declared length of the entry just read, e.g. "next
                // Additional access technologies length 21" after a length of 21.
                Field Next_Field = data.createField(FieldUtility.createInfo("next Additional access technologies length " + length,"string"),FieldUtility.createType(1,false));
                Next_Field.getType().setDecoder(new StructPresentDecoder());
                // As in the first branch, a 1 reads a full nested entry that runs to the end of
                // the data, and that entry's container becomes a child of this one.
                if(((Integer)Next_Field.getValue(int.class)).intValue()==1){
                parentInfo.addChild(Next_Field);
                parentInfo.addChild(RACAPAdissectInternal(layer, parent, context, data,id));
                }else{
                    parentInfo.addChild(Next_Field);
                // With the chain ended by a 0, any leftover data is kept as a single spare block
                // named after its size.
                if(data.hasRemainingData()){
                        IFieldType spareType = FieldUtility.createType(data.getRemainingLength(),false);
                        Field spare = data.createField(FieldUtility.createInfo("Spare " + data.getRemainingLength(), "binary"),spareType);
                        parentInfo.addChild(spare);
                    }
					}
			}
			}else {
				// Unknown type: the content is kept undecoded as a single field of exactly the
				// declared length, so the next read starts right after it.
				Field ra_capa_field = data.createField(FieldUtility.createInfo("unkown RATTYPE_TYPE"),contentType);
				parentInfo.addChild(ra_capa_field );
				while(data.hasRemainingData()){
				// Same one-bit continuation flag as the other branches, under a different label.
				Field Next_Field = data.createField(FieldUtility.createInfo("MS RA capability value part struct","string"),FieldUtility.createType(1,false));
				Next_Field.getType().setDecoder(new StructPresentDecoder());
				if(((Integer)Next_Field.getValue(int.class)).intValue()==1){
					// A flag of 1 restarts dissection through dissectInternal, so the next entry's
					// type and length are read from the current position.
					dissectInternal(layer, parent, context, data);
				} else {
					// A flag of 0 turns the rest of the data into one spare field labelled with
					// its size.
					IFieldType spareType = FieldUtility.createType(data.getRemainingLength(),false);
					Field spare = data.createField(FieldUtility.createInfo("Spare " + data.getRemainingLength(), "binary"),spareType);
					parentInfo.addChild(spare);
				}
				// The flag is attached after any spare, so in this branch a spare comes before its
				// flag in the tree.
				parentInfo.addChild(Next_Field);
				}
			}

			// The container holds this entry and everything chained after it, including nested
			// entries and a trailing spare.
			return parentInfo;
	}

    // length counts the remaining bits; dissection stops as soon as they are used up
    private Field AccessCapabilitiesdissectInternal(IDataInfo data,
            MessageContext context, Layer layer, int length) {
        // Walks the access capabilities layout in wire order, subtracting each field's width from
        // the budget after reading it. Because a field is read whole before its width is
        // subtracted, the last field can run past the declared length: a budget of 2 still reads
        // the 3-bit RF Power Capability and ends at -1. Optional groups are gated by 1-bit flags,
        // and their children are added before the flag is attached to its parent. Each early exit
        // inside a group first attaches the open group containers, so the partial tree stays
        // connected.
        Field field = data.createField(FieldUtility.createInfo("Access Capabilities struct "),
                FieldTypeRegistry.U0);
        // A zero budget yields an empty struct without reading any data.
        if (length == 0) {
            return field;
        }

        // 3-bit RF Power Capability, kept as raw binary with no decoder.
        Field RF_Power_Capability = data.createField(RF_POWER_CAPABILITY_INFO, RF_POWER_CAPABILITY_TYPE);
        field.addChild(RF_Power_Capability);

        // Worked budget: a length of 12 leaves 9 here, 8 after the A5 flag, 1 after seven A5 bits
        // and 0 after ES IND, so ES IND is the last field read.
        length = length - 3;
        if (length == 0||length<0) {
            return field;
        }

        // The A5 flag is read before the budget check, so when the budget runs out here the flag
        // is attached alone with no A5 bits under it.
        Field A5_Bits_struct=data.createField(A5_BITS_STRUCT_INFO, A5_BITS_STRUCT_TYPE);
        A5_Bits_struct.getType().setDecoder(new StructPresentDecoder());
        length--;
        if (length == 0||length<0) {
            field.addChild(A5_Bits_struct);
            return field;
        }
        if(((Integer)A5_Bits_struct.getValue(int.class)).intValue()==1){
            // With the flag at 1, seven one-bit fields A5/1 to A5/7 follow; A5/2 gets A5_2_Decoder
            // and the other six share IsAvailableDecoder.
            for(int i =1;i<8;i++)
            {
                Field A5_bit_field = data.createField(FieldUtility.createInfo("A5/"+i,"string"),FieldUtility.createType(1,false));
                if(i==1)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());
                else if(i==2)A5_bit_field.getType().setDecoder(new A5_2_Decoder());
                else if(i==3)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());
                else if(i==4)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());
                else if(i==5)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());
                else if(i==6)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());
                else if(i==7)A5_bit_field.getType().setDecoder(new IsAvailableDecoder());

                A5_Bits_struct.addChild(A5_bit_field);
            }
            // The seven bits are charged in one step after the loop, so the budget is checked once
            // for the whole group rather than per bit.
            length = length-7;
            if (length == 0||length<0) {
                field.addChild(A5_Bits_struct);
                return field;
            }

        }
        // Also reached with the flag at 0, in which case the struct has no children and only its
        // flag bit was charged.
        field.addChild(A5_Bits_struct);


        // ES IND, PS, VGCS and VBS are four unconditional one-bit fields, each charged and checked
        // on its own, with the decoder fixed per field.
        Field ES_IND=data.createField(ES_IND_INFO, ES_IND_TYPE);
        ES_IND.getType().setDecoder(new IsImplementedDecoder());
        field.addChild(ES_IND);
	     length--;
	        if (length == 0||length<0) {
	            return field;
	        }
        // Pseudo Synchronisation is decoded by PseudoSynchDecoder instead of the
        // IsImplementedDecoder used for ES IND.
        Field PS=data.createField(PS_INFO, PS_TYPE);
        PS.getType().setDecoder(new PseudoSynchDecoder());
        field.addChild(PS);
	     length--;
	        if (length == 0||length<0) {
	            return field;
	        }
        // VGCS and VBS each get their own service decoder; both are single bits charged one at a
        // time.
        Field VGCS=data.createField(VGCS_INFO, VGCS_TYPE);
        VGCS.getType().setDecoder(new VoiceGroupCallServiceDecoder());
        field.addChild(VGCS);
	     length--;
	        if (length == 0||length<0) {
	            return field;
	        }
        Field VBS=data.createField(VBS_INFO, VBS_TYPE);
        VBS.getType().setDecoder(new VoiceBroadcastServiceDecoder());
        field.addChild(VBS);
	     length--;
	        if (length == 0||length<0) {
	            return field;
	        }
        // Multislot capability flag. When it is 0 the whole nested block below is skipped and only
        // this bit is charged.
        Field Multislot_capability_struct=data.createField(MULTISLOT_CAPABILITY_STRUCT_INFO, MULTISLOT_CAPABILITY_STRUCT_TYPE);
        Multislot_capability_struct.getType().setDecoder(new StructPresentDecoder());
	     length--;
	        if (length == 0||length<0) {
	            field.addChild(Multislot_capability_struct);
	            return field;
	        }
	        if(((Integer)Multislot_capability_struct.getValue(int.class)).intValue()==1){
	            // Inside the multislot block the groups follow in a fixed order, HSCSD, GPRS,
	            // Switch-Measure, ECSD, EGPRS and DTM GPRS, each a presence bit optionally
	            // followed by its values.
	            Field HSCSD_multislot_class_Information =data.createField(HSCSD_MULTISLOT_CLASS_INFORMATION_INFO, HSCSD_MULTISLOT_CLASS_INFORMATION_TYPE);
	            HSCSD_multislot_class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(HSCSD_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	     }
	     // HSCSD flag 1 adds a 5-bit class; with 7 bits of budget left before the flag, the flag
	     // leaves 6 and the class leaves 1.
	     if(((Integer)HSCSD_multislot_class_Information.getValue(int.class)).intValue()==1){
	        Field HSCSD_multislot_class =data.createField(HSCSD_MULTISLOT_CLASS_INFO, HSCSD_MULTISLOT_CLASS_TYPE);
	        HSCSD_multislot_class_Information.addChild(HSCSD_multislot_class);
	     length=length-5;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(HSCSD_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	        // Attached whatever its flag was, so the HSCSD flag bit appears under the multislot
	        // struct even when no class followed.
	        Multislot_capability_struct.addChild(HSCSD_multislot_class_Information);
	            Field GPRS_multislot_class_Information =data.createField(GPRS_MULTISLOT_CLASS_INFORMATION_INFO, GPRS_MULTISLOT_CLASS_INFORMATION_TYPE);
	            GPRS_multislot_class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // GPRS flag 1 adds a 5-bit class and a 1-bit Extended Dynamic Allocation bit, 6 bits in
	     // all after the flag, with a check after each.
	     if(((Integer)GPRS_multislot_class_Information.getValue(int.class)).intValue()==1){
	    	 Field GPRS_multislot_class =data.createField(GPRS_MULTISLOT_CLASS_INFO, GPRS_MULTISLOT_CLASS_TYPE);
	    	 GPRS_multislot_class_Information.addChild(GPRS_multislot_class);
	     length=length-5;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // Extended Dynamic Allocation is read only when the GPRS class was read; it hangs under
	     // the GPRS flag, not under the multislot struct.
	     Field GPRS_Extended_Dynamic_Allocation_Capability =data.createField(GPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_INFO, GPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_TYPE);
	     GPRS_Extended_Dynamic_Allocation_Capability.getType().setDecoder(new IsImplementedDecoder());
	     GPRS_multislot_class_Information.addChild(GPRS_Extended_Dynamic_Allocation_Capability);
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	     Multislot_capability_struct.addChild(GPRS_multislot_class_Information);
	           Field SMS_VALUE_Information =data.createField(SMS_VALUE_INFORMATION_INFO, SMS_VALUE_INFORMATION_TYPE);
	           SMS_VALUE_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(SMS_VALUE_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // Switch-Measure flag 1 adds SMS_VALUE then SM_VALUE, each 4 bits with its own decoder
	     // and a budget check between them.
	     if(((Integer)SMS_VALUE_Information.getValue(int.class)).intValue()==1){
	    	 Field SMS_VALUE =data.createField(SMS_VALUE_INFO, SMS_VALUE_TYPE);
		     SMS_VALUE.getType().setDecoder(new SMSVALUEDecoder());
	    	 SMS_VALUE_Information.addChild(SMS_VALUE);
	     length=length-4;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(SMS_VALUE_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     Field SM_VALUE =data.createField(SM_VALUE_INFO, SM_VALUE_TYPE);
	     SM_VALUE.getType().setDecoder(new SMVALUEDecoder());
	     SMS_VALUE_Information.addChild(SM_VALUE);
	     length=length-4;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(SMS_VALUE_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	     Multislot_capability_struct.addChild(SMS_VALUE_Information);
	                // ECSD group: flag, then an optional 5-bit class.
	                Field ECSD_multislot_class_Information =data.createField(ECSD_MULTISLOT_CLASS_INFORMATION_INFO, ECSD_MULTISLOT_CLASS_INFORMATION_TYPE);
	                ECSD_multislot_class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(ECSD_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // The ECSD class is decoded by ECSD_MultiSlotClassDecoder, while the HSCSD, GPRS and
	     // EGPRS classes stay raw binary.
	     if(((Integer)ECSD_multislot_class_Information.getValue(int.class)).intValue()==1){
	    	 Field ECSD_multislot_class =data.createField(ECSD_MULTISLOT_CLASS_INFO, ECSD_MULTISLOT_CLASS_TYPE);
	    	 ECSD_multislot_class.getType().setDecoder(new ECSD_MultiSlotClassDecoder());
	    	 ECSD_multislot_class_Information.addChild(ECSD_multislot_class);
	     length=length-5;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(ECSD_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	     Multislot_capability_struct.addChild(ECSD_multislot_class_Information);
	              Field EGPRS_multislot_class_Information =data.createField(EGPRS_MULTISLOT_CLASS_INFORMATION_INFO, EGPRS_MULTISLOT_CLASS_INFORMATION_TYPE);
	              EGPRS_multislot_class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(EGPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // EGPRS flag 1 adds a 5-bit class and a 1-bit Extended Dynamic Allocation bit, the same
	     // 6-bit shape as the GPRS group.
	     if(((Integer)EGPRS_multislot_class_Information.getValue(int.class)).intValue()==1){
	    	 Field EGPRS_multislot_class =data.createField(EGPRS_MULTISLOT_CLASS_INFO, EGPRS_MULTISLOT_CLASS_TYPE);
	    	 EGPRS_multislot_class_Information.addChild(EGPRS_multislot_class);
	     length=length-5;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(EGPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     Field EGPRS_Extended_Dynamic_Allocation_Capability =data.createField(EGPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_INFO, EGPRS_EXTENDED_DYNAMIC_ALLOCATION_CAPABILITY_TYPE);
	     EGPRS_Extended_Dynamic_Allocation_Capability.getType().setDecoder(new IsImplementedDecoder());
	     EGPRS_multislot_class_Information.addChild(EGPRS_Extended_Dynamic_Allocation_Capability);
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(EGPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	     Multislot_capability_struct.addChild(EGPRS_multislot_class_Information);
	            Field DTM_GPRS_multislot_class_Information =data.createField(DTM_GPRS_MULTISLOT_CLASS_INFORMATION_INFO, DTM_GPRS_MULTISLOT_CLASS_INFORMATION_TYPE);
	            DTM_GPRS_multislot_class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // DTM GPRS flag 1 opens the deepest nesting in this method: a 2-bit class, the Single
	     // Slot DTM bit, and a DTM EGPRS flag whose optional 2-bit class hangs under that flag,
	     // which itself hangs under the DTM GPRS flag.
	     if(((Integer)DTM_GPRS_multislot_class_Information.getValue(int.class)).intValue()==1){
	    	 Field DTM_GPRS_Multi_Slot_Class =data.createField(DTM_GPRS_MULTI_SLOT_CLASS_INFO, DTM_GPRS_MULTI_SLOT_CLASS_TYPE);
	    	 DTM_GPRS_multislot_class_Information.addChild(DTM_GPRS_Multi_Slot_Class);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     // Single Slot DTM is read only after the DTM GPRS class and uses SingleSlotDTMDecoder.
	     Field Single_Slot_DTM =data.createField(SINGLE_SLOT_DTM_INFO, SINGLE_SLOT_DTM_TYPE);
	     Single_Slot_DTM.getType().setDecoder(new SingleSlotDTMDecoder());
	     DTM_GPRS_multislot_class_Information.addChild(Single_Slot_DTM);
	     length--;
	     if (length == 0||length<0) {
	    	 Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	    	 field.addChild(Multislot_capability_struct);
	         return field;
	      }
	     Field DTM_EGPRS_multislot_classInformation =data.createField(DTM_EGPRS_MULTISLOT_CLASSINFORMATION_INFO, DTM_EGPRS_MULTISLOT_CLASSINFORMATION_TYPE);
	     DTM_EGPRS_multislot_classInformation.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     // An exit at the DTM EGPRS flag has to attach three levels: the flag into DTM GPRS info,
	     // that into the multislot struct, and the struct into the result.
	     if (length == 0||length<0) {
	    	 DTM_GPRS_multislot_class_Information.addChild(DTM_EGPRS_multislot_classInformation);
	     Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	     field.addChild(Multislot_capability_struct);
	      return field;
	      }

	     // DTM EGPRS flag 1 adds a 2-bit class under it.
	     if(((Integer)DTM_EGPRS_multislot_classInformation.getValue(int.class)).intValue()==1){
	    	 Field DTM_EGPRS_Multi_Slot_Class =data.createField(DTM_EGPRS_MULTI_SLOT_CLASS_INFO, DTM_EGPRS_MULTI_SLOT_CLASS_TYPE);
	    	 DTM_EGPRS_multislot_classInformation.addChild(DTM_EGPRS_Multi_Slot_Class);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 DTM_GPRS_multislot_class_Information.addChild(DTM_EGPRS_multislot_classInformation);
	    	 Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	         field.addChild(Multislot_capability_struct);
	         return field;
	      }
	    }
	    // Runs only when the DTM GPRS flag was 1; the finished DTM EGPRS group joins DTM GPRS info
	    // here.
	    DTM_GPRS_multislot_class_Information.addChild(DTM_EGPRS_multislot_classInformation);
	    }
	    // Runs whether or not the DTM GPRS flag was set, so that flag bit always appears under the
	    // multislot struct.
	    Multislot_capability_struct.addChild(DTM_GPRS_multislot_class_Information);
	    }
            // Attached once, whether the multislot flag was 0 or 1.
            field.addChild(Multislot_capability_struct);

	    // Release 99 heading. With every presence flag at 0, 9 bits have been charged on reaching
	    // it: 3 for RF power, the A5 flag, four single bits and the multislot flag.
	    Field Additions_in_release_99 =data.createField(ADDITIONS_IN_RELEASE_99_INFO, ADDITIONS_IN_RELEASE_99_TYPE);
	    field.addChild(Additions_in_release_99);
	     Field UP_8PSK_Power_Capability_Information =data.createField(UP_8PSK_POWER_CAPABILITY_INFORMATION_INFO, UP_8PSK_POWER_CAPABILITY_INFORMATION_TYPE);
	     UP_8PSK_Power_Capability_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(UP_8PSK_Power_Capability_Information);
	      return field;
	      }

	     // Flag 1 adds a 2-bit 8PSK power capability decoded by UL_8PSK_PowerClassDecoder.
	     if(((Integer)UP_8PSK_Power_Capability_Information.getValue(int.class)).intValue()==1){
	    	 Field UP_8PSK_Power_Capability =data.createField(UP_8PSK_POWER_CAPABILITY_INFO, UP_8PSK_POWER_CAPABILITY_TYPE);
	    	 UP_8PSK_Power_Capability.getType().setDecoder(new UL_8PSK_PowerClassDecoder());
	    	 UP_8PSK_Power_Capability_Information.addChild(UP_8PSK_Power_Capability);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 field.addChild(UP_8PSK_Power_Capability_Information);
	      return field;
	      }
	      }
	    field.addChild(UP_8PSK_Power_Capability_Information);

	    // COMPACT Interference Measurement is an unconditional single bit, decoded like ES IND
	    // with IsImplementedDecoder.
	    Field COMPACT_Interference_Measurement_Capability =data.createField(COMPACT_INTERFERENCE_MEASUREMENT_CAPABILITY_INFO, COMPACT_INTERFERENCE_MEASUREMENT_CAPABILITY_TYPE);
	    COMPACT_Interference_Measurement_Capability.getType().setDecoder(new IsImplementedDecoder());
	    field.addChild(COMPACT_Interference_Measurement_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     // Revision Level Indicator has its own decoder; the three radio access technology bits
	     // after it share IsSupportedDecoder.
	     Field Revision_Level_Indicator =data.createField(REVISION_LEVEL_INDICATOR_INFO, REVISION_LEVEL_INDICATOR_TYPE);
	     Revision_Level_Indicator.getType().setDecoder(new RevisionLevelIndicator_MSRAcapa_Decoder());
	     field.addChild(Revision_Level_Indicator);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     // UMTS FDD, UMTS 3.84 Mcps TDD and CDMA 2000 are three unconditional single bits; with
	     // all flags 0 the CDMA 2000 bit brings the charge to 15 bits.
	     Field UMTS_FDD_Radio_Access_Technology_Capability =data.createField(UMTS_FDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO, UMTS_FDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE);
	     UMTS_FDD_Radio_Access_Technology_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(UMTS_FDD_Radio_Access_Technology_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field UMTS_3p84_Mcps_TDD_Radio_Access_Technology_Capability =data.createField(UMTS_3P84_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO, UMTS_3P84_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE);
	     UMTS_3p84_Mcps_TDD_Radio_Access_Technology_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(UMTS_3p84_Mcps_TDD_Radio_Access_Technology_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field CDMA_2000_Radio_Access_Technology_Capability =data.createField(CDMA_2000_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO, CDMA_2000_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE);
	     CDMA_2000_Radio_Access_Technology_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(CDMA_2000_Radio_Access_Technology_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 4 heading. With all flags 0 it is reached after 15 bits, so a declared length of
	    // exactly 15 returns just before it and no release 4 heading appears.
	    Field Additions_in_release_4 =data.createField(ADDITIONS_IN_RELEASE_4_INFO, ADDITIONS_IN_RELEASE_4_TYPE);
	    field.addChild(Additions_in_release_4);
	     // UMTS 1.28 Mcps TDD and GERAN Feature Package 1 are single supported/not supported bits.
	     Field UMTS_1p28_Mcps_TDD_Radio_Access_Technology_Capability =data.createField(UMTS_1P28_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_INFO, UMTS_1P28_MCPS_TDD_RADIO_ACCESS_TECHNOLOGY_CAPABILITY_TYPE);
	     UMTS_1p28_Mcps_TDD_Radio_Access_Technology_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(UMTS_1p28_Mcps_TDD_Radio_Access_Technology_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field GERAN_Feature_Package1 =data.createField(GERAN_FEATURE_PACKAGE1_INFO, GERAN_FEATURE_PACKAGE1_TYPE);
	     GERAN_Feature_Package1.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(GERAN_Feature_Package1);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     // Extended DTM flag; its exits attach only the flag itself, since this group hangs
	     // directly under the result.
	     Field Extended_DTM_GPRS_Multi_Slot_Class_Information =data.createField(EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFORMATION_INFO, EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFORMATION_TYPE);
	     Extended_DTM_GPRS_Multi_Slot_Class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(Extended_DTM_GPRS_Multi_Slot_Class_Information);
	      return field;
	      }

	     // Extended DTM flag 1 adds the GPRS then the EGPRS extended class, 2 bits each, with a
	     // check after each.
	     if(((Integer)Extended_DTM_GPRS_Multi_Slot_Class_Information.getValue(int.class)).intValue()==1){
	    	 Field Extended_DTM_GPRS_Multi_Slot_Class =data.createField(EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_INFO, EXTENDED_DTM_GPRS_MULTI_SLOT_CLASS_TYPE);
	    	 Extended_DTM_GPRS_Multi_Slot_Class_Information.addChild(Extended_DTM_GPRS_Multi_Slot_Class);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 field.addChild(Extended_DTM_GPRS_Multi_Slot_Class_Information);
	      return field;
	      }
	     Field Extended_DTM_EGPRS_Multi_Slot_Class =data.createField(EXTENDED_DTM_EGPRS_MULTI_SLOT_CLASS_INFO, EXTENDED_DTM_EGPRS_MULTI_SLOT_CLASS_TYPE);
	     Extended_DTM_GPRS_Multi_Slot_Class_Information.addChild(Extended_DTM_EGPRS_Multi_Slot_Class);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 field.addChild(Extended_DTM_GPRS_Multi_Slot_Class_Information);
	      return field;
	      }
	    }
	    field.addChild(Extended_DTM_GPRS_Multi_Slot_Class_Information);

	     // Single bit closing the release 4 additions; with all flags 0 the charge is 19 bits
	     // after it.
	     Field Modulation_based_multislot_class_support =data.createField(MODULATION_BASED_MULTISLOT_CLASS_SUPPORT_INFO, MODULATION_BASED_MULTISLOT_CLASS_SUPPORT_TYPE);
	     Modulation_based_multislot_class_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Modulation_based_multislot_class_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 5 heading, reached after 19 bits when every flag so far was 0.
	    Field Additions_in_release_5 =data.createField(ADDITIONS_IN_RELEASE_5_INFO, ADDITIONS_IN_RELEASE_5_TYPE);
	    field.addChild(Additions_in_release_5);
	     Field High_Multislot_Capability_Information =data.createField(HIGH_MULTISLOT_CAPABILITY_INFORMATION_INFO, HIGH_MULTISLOT_CAPABILITY_INFORMATION_TYPE);
	     High_Multislot_Capability_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(High_Multislot_Capability_Information);
	      return field;
	      }

	     // High Multislot flag 1 adds a 2-bit capability, kept as raw binary.
	     if(((Integer)High_Multislot_Capability_Information.getValue(int.class)).intValue()==1){
	    	 Field High_Multislot_Capability =data.createField(HIGH_MULTISLOT_CAPABILITY_INFO, HIGH_MULTISLOT_CAPABILITY_TYPE);
	    	 High_Multislot_Capability_Information.addChild(High_Multislot_Capability);
	     length=length-2;
	     if (length == 0||length<0) {
	    	 field.addChild(High_Multislot_Capability_Information);
	      return field;
	      }
	    }
	    field.addChild(High_Multislot_Capability_Information);

	    // One spare bit sits between the High Multislot group and the power profiles; it is read
	    // as binary and charged like any other field.
	    Field spare =data.createField(FieldUtility.createInfo("spare","binary"),FieldUtility.createType(1,false));
	    field.addChild(spare);
	    length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // The GMSK and 8-PSK multislot power profiles are 2-bit raw fields with no decoder; with
	    // all flags 0 they bring the charge to 25 bits.
	    Field GMSK_Multislot_Power_Profile =data.createField(GMSK_MULTISLOT_POWER_PROFILE_INFO, GMSK_MULTISLOT_POWER_PROFILE_TYPE);
	    field.addChild(GMSK_Multislot_Power_Profile);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	    Field MSRA_8PSK_Multislot_Power_Profile =data.createField(MSRA_8PSK_MULTISLOT_POWER_PROFILE_INFO, MSRA_8PSK_MULTISLOT_POWER_PROFILE_TYPE);
	    field.addChild(MSRA_8PSK_Multislot_Power_Profile);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 6 heading, reached after 25 bits when every flag so far was 0.
	    Field Additions_in_release_6 =data.createField(ADDITIONS_IN_RELEASE_6_INFO, ADDITIONS_IN_RELEASE_6_TYPE);
	    field.addChild(Additions_in_release_6);
	     Field Multiple_TBF_Capability =data.createField(MULTIPLE_TBF_CAPABILITY_INFO, MULTIPLE_TBF_CAPABILITY_TYPE);
	     Multiple_TBF_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Multiple_TBF_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Downlink Advanced Receiver Performance is 2 bits of raw binary, the only multi-bit field
	    // before the DTM high group.
	    Field Downlink_Advanced_Receiver_Performance =data.createField(DOWNLINK_ADVANCED_RECEIVER_PERFORMANCE_INFO, DOWNLINK_ADVANCED_RECEIVER_PERFORMANCE_TYPE);
	    field.addChild(Downlink_Advanced_Receiver_Performance);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

		// Extended RLC/MAC segmentation and DTM Enhancements are unconditional single bits using
		// IsSupportedDecoder.
		Field Extended_RLC_MAC_Control_Message_Segmentation_Capability =data.createField(EXTENDED_RLC_MAC_CONTROL_MESSAGE_SEGMENTATION_CAPABILITY_INFO, EXTENDED_RLC_MAC_CONTROL_MESSAGE_SEGMENTATION_CAPABILITY_TYPE);
		Extended_RLC_MAC_Control_Message_Segmentation_Capability.getType().setDecoder(new IsSupportedDecoder());
	    field.addChild(Extended_RLC_MAC_Control_Message_Segmentation_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field DTM_Enhancements_Capability =data.createField(DTM_ENHANCEMENTS_CAPABILITY_INFO, DTM_ENHANCEMENTS_CAPABILITY_TYPE);
	     DTM_Enhancements_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(DTM_Enhancements_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field DTM_GPRS_High_Multi_Slot_Class_Information =data.createField(DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_INFO, DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_TYPE);
	     DTM_GPRS_High_Multi_Slot_Class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(DTM_GPRS_High_Multi_Slot_Class_Information);
	      return field;
	      }

	     // DTM GPRS High flag 1 adds a 3-bit class and a nested DTM EGPRS High flag whose own 1
	     // adds another 3-bit class; with both flags set the group costs 1 + 3 + 1 + 3 = 8 bits.
	     if(((Integer)DTM_GPRS_High_Multi_Slot_Class_Information.getValue(int.class)).intValue()==1){
	    	 Field DTM_GPRS_High_Multi_Slot_Class =data.createField(DTM_GPRS_HIGH_MULTI_SLOT_CLASS_INFO, DTM_GPRS_HIGH_MULTI_SLOT_CLASS_TYPE);
	    	 DTM_GPRS_High_Multi_Slot_Class_Information.addChild(DTM_GPRS_High_Multi_Slot_Class);
	     length=length-3;
	     if (length == 0||length<0) {
	    	 field.addChild(DTM_GPRS_High_Multi_Slot_Class_Information);
	      return field;
	      }
	     // The DTM EGPRS High flag exists only when the DTM GPRS High class was read, so it nests
	     // under the DTM GPRS High flag.
	     Field DTM_EGPRS_High_Multi_Slot_Class_Information =data.createField(DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_INFO, DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFORMATION_TYPE);
	     DTM_EGPRS_High_Multi_Slot_Class_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	      DTM_GPRS_High_Multi_Slot_Class_Information.addChild(DTM_EGPRS_High_Multi_Slot_Class_Information);
	     field.addChild(DTM_GPRS_High_Multi_Slot_Class_Information);
	      return field;
	      }

	     if(((Integer)DTM_EGPRS_High_Multi_Slot_Class_Information.getValue(int.class)).intValue()==1){
	    	 Field DTM_EGPRS_High_Multi_Slot_Class =data.createField(DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_INFO, DTM_EGPRS_HIGH_MULTI_SLOT_CLASS_TYPE);
	    	 DTM_EGPRS_High_Multi_Slot_Class_Information.addChild(DTM_EGPRS_High_Multi_Slot_Class);
	     length=length-3;
	     if (length == 0||length<0) {
	    	 DTM_GPRS_High_Multi_Slot_Class_Information.addChild(DTM_EGPRS_High_Multi_Slot_Class_Information);
	    	 field.addChild(DTM_GPRS_High_Multi_Slot_Class_Information);
	      return field;
	      }
	    }
	    // Runs only when the DTM GPRS High flag was 1, closing the nested DTM EGPRS High group.
	    DTM_GPRS_High_Multi_Slot_Class_Information.addChild(DTM_EGPRS_High_Multi_Slot_Class_Information);
	    }
	    // Runs for either flag value, so the DTM GPRS High flag bit is always in the tree once the
	    // walk passes it.
	    field.addChild(DTM_GPRS_High_Multi_Slot_Class_Information);

	     // PS Handover is the last release 6 bit; with all flags 0 the charge reaches 32 bits
	     // here.
	     Field PS_Handover_Capability =data.createField(PS_HANDOVER_CAPABILITY_INFO, PS_HANDOVER_CAPABILITY_TYPE);
	     PS_Handover_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(PS_Handover_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 7 heading, reached after 32 bits when every flag so far was 0.
	    Field Additions_in_release_7 =data.createField(ADDITIONS_IN_RELEASE_7_INFO, ADDITIONS_IN_RELEASE_7_TYPE);
	    field.addChild(Additions_in_release_7);
	     // DTM Handover is an unconditional single bit using IsSupportedDecoder.
	     Field DTM_Handover_Capability =data.createField(DTM_HANDOVER_CAPABILITY_INFO, DTM_HANDOVER_CAPABILITY_TYPE);
	     DTM_Handover_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(DTM_Handover_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field Downlink_Dual_Carrier_Information =data.createField(DOWNLINK_DUAL_CARRIER_INFORMATION_INFO, DOWNLINK_DUAL_CARRIER_INFORMATION_TYPE);
	     Downlink_Dual_Carrier_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(Downlink_Dual_Carrier_Information);
	      return field;
	      }

	     // Dual Carrier flag 1 adds a 3-bit raw reduction and a 1-bit DTM capability, with a check
	     // after each.
	     if(((Integer)Downlink_Dual_Carrier_Information.getValue(int.class)).intValue()==1){
	    	 Field MSC_Red_for_DL_Dual_CA =data.createField(MSC_RED_FOR_DL_DUAL_CA_INFO, MSC_RED_FOR_DL_DUAL_CA_TYPE);
	    	 Downlink_Dual_Carrier_Information.addChild(MSC_Red_for_DL_Dual_CA);
	     length=length-3;
	     if (length == 0||length<0) {
	    	 field.addChild(Downlink_Dual_Carrier_Information);
	      return field;
	      }
	     Field Downlink_Dual_Carrier_for_DTM_Capability =data.createField(DL_DUAL_CA_FOR_DTM_CAPA_INFO, DL_DUAL_CA_FOR_DTM_CAPA_TYPE);
	     Downlink_Dual_Carrier_for_DTM_Capability.getType().setDecoder(new IsSupportedDecoder());
	     Downlink_Dual_Carrier_Information.addChild(Downlink_Dual_Carrier_for_DTM_Capability);
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(Downlink_Dual_Carrier_Information);
	      return field;
	      }

	    }
	    field.addChild(Downlink_Dual_Carrier_Information);

	     // Flexible Timeslot Assignment, GAN PS Handover, RLC Non-persistent Mode and Reduced
	     // Latency are four unconditional single bits, each charged and checked in turn.
	     Field Flexible_Timeslot_Assignment =data.createField(FLEXIBLE_TIMESLOT_ASSIGNMENT_INFO, FLEXIBLE_TIMESLOT_ASSIGNMENT_TYPE);
	     Flexible_Timeslot_Assignment.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Flexible_Timeslot_Assignment);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field GAN_PS_Handover_Capability =data.createField(GAN_PS_HANDOVER_CAPABILITY_INFO, GAN_PS_HANDOVER_CAPABILITY_TYPE);
	     GAN_PS_Handover_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(GAN_PS_Handover_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field RLC_Non_persistent_Mode =data.createField(RLC_NON_PERSISTENT_MODE_INFO, RLC_NON_PERSISTENT_MODE_TYPE);
	     RLC_Non_persistent_Mode.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(RLC_Non_persistent_Mode);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field Reduced_Latency_Capability =data.createField(REDUCED_LATENCY_CAPABILITY_INFO, REDUCED_LATENCY_CAPABILITY_TYPE);
	     Reduced_Latency_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Reduced_Latency_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Uplink and Downlink EGPRS2 are 2 bits each with their own decoders; with all flags 0 the
	    // second of them brings the charge to 42 bits.
	    Field Uplink_EGPRS2 =data.createField(UPLINK_EGPRS2_INFO, UPLINK_EGPRS2_TYPE);
	    Uplink_EGPRS2.getType().setDecoder(new UplinkEGPRS2Decoder());
	    field.addChild(Uplink_EGPRS2);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	    Field Downlink_EGPRS2 =data.createField(DOWNLINK_EGPRS2_INFO, DOWNLINK_EGPRS2_TYPE);
	    Downlink_EGPRS2.getType().setDecoder(new DonwlinkEGPRS2Decoder());
	    field.addChild(Downlink_EGPRS2);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 8 heading, reached after 42 bits when every flag so far was 0.
	    Field Additions_in_release_8 =data.createField(ADDITIONS_IN_RELEASE_8_INFO, ADDITIONS_IN_RELEASE_8_TYPE);
	    field.addChild(Additions_in_release_8);
	     // E-UTRA FDD and TDD support are two single bits read before the 2-bit GERAN to E-UTRA
	     // field.
	     Field EUTRA_FDD_support =data.createField(EUTRA_FDD_SUPPORT_INFO, EUTRA_FDD_SUPPORT_TYPE);
	     EUTRA_FDD_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EUTRA_FDD_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field EUTRA_TDD_support =data.createField(EUTRA_TDD_SUPPORT_INFO, EUTRA_TDD_SUPPORT_TYPE);
	     EUTRA_TDD_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EUTRA_TDD_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // 2-bit raw field, the only multi-bit field among the release 8 additions.
	    Field GERAN_to_EUTRA_support_in_GERAN_packet_TM =data.createField(GERAN_TO_EUTRA_SUPPORT_IN_GERAN_PACKET_TM_INFO, GERAN_TO_EUTRA_SUPPORT_IN_GERAN_PACKET_TM_TYPE);
	    field.addChild(GERAN_to_EUTRA_support_in_GERAN_packet_TM);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	     // Closes release 8; with all flags 0 the charge is 47 bits after this bit.
	     Field Priority_based_reselection_support =data.createField(PRIORITY_BASED_RESELECTION_SUPPORT_INFO, PRIORITY_BASED_RESELECTION_SUPPORT_TYPE);
	     Priority_based_reselection_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Priority_based_reselection_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 9 heading, reached after 47 bits when every flag so far was 0.
	    Field Additions_in_release_9 =data.createField(ADDITIONS_IN_RELEASE_9_INFO, ADDITIONS_IN_RELEASE_9_TYPE);
	    field.addChild(Additions_in_release_9);
	     Field EFTA_Information =data.createField(EFTA_INFORMATION_INFO, EFTA_INFORMATION_TYPE);
	     EFTA_Information.getType().setDecoder(new StructPresentDecoder());
	     length--;
	     if (length == 0||length<0) {
	    	 field.addChild(EFTA_Information);
	      return field;
	      }

	     // EFTA flag 1 adds the 4-bit alternative class and then the 3-bit reduction, both raw
	     // binary, with a check after each.
	     if(((Integer)EFTA_Information.getValue(int.class)).intValue()==1){
	    	 Field Alternative_EFTA_Multislot_Class =data.createField(ALTERNATIVE_EFTA_MULTISLOT_CLASS_INFO, ALTERNATIVE_EFTA_MULTISLOT_CLASS_TYPE);
	    	 EFTA_Information.addChild(Alternative_EFTA_Multislot_Class);
	     length=length-4;
	     if (length == 0||length<0) {
	    	 field.addChild(EFTA_Information);
	      return field;
	      }
	     Field EFTA_MSC_Reduction_for_DL_Dual_CA =data.createField(EFTA_MSC_REDUCTION_FOR_DL_DUAL_CA_INFO, EFTA_MSC_REDUCTION_FOR_DL_DUAL_CA_TYPE);
	     EFTA_Information.addChild(EFTA_MSC_Reduction_for_DL_Dual_CA);
	     length=length-3;
	     if (length == 0||length<0) {
	    	 field.addChild(EFTA_Information);
	      return field;
	      }

	    }
	    field.addChild(EFTA_Information);

	     // Five unconditional single bits follow the EFTA group; with all flags 0 the last of them
	     // brings the charge to 53 bits.
	     Field Ind_of_UpLayer_PDU_Start_Capa_for_RLC_UM =data.createField(IND_OF_UPLAYER_PDU_START_CAPA_FOR_RLC_UM_INFO, IND_OF_UPLAYER_PDU_START_CAPA_FOR_RLC_UM_TYPE);
	     Ind_of_UpLayer_PDU_Start_Capa_for_RLC_UM.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Ind_of_UpLayer_PDU_Start_Capa_for_RLC_UM);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field EMST_Capability =data.createField(EMST_CAPABILITY_INFO, EMST_CAPABILITY_TYPE);
	     EMST_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EMST_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field MTTI_Capability =data.createField(MTTI_CAPABILITY_INFO, MTTI_CAPABILITY_TYPE);
	     MTTI_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(MTTI_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field UTRA_CSG_Cells_Reporting =data.createField(UTRA_CSG_CELLS_REPORTING_INFO, UTRA_CSG_CELLS_REPORTING_TYPE);
	     UTRA_CSG_Cells_Reporting.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(UTRA_CSG_Cells_Reporting);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field EUTRA_CSG_Cells_Reporting =data.createField(EUTRA_CSG_CELLS_REPORTING_INFO, EUTRA_CSG_CELLS_REPORTING_TYPE);
	     EUTRA_CSG_Cells_Reporting.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EUTRA_CSG_Cells_Reporting);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 10 heading, reached after 53 bits when every flag so far was 0.
	    Field Additions_in_release_10 =data.createField(ADDITIONS_IN_RELEASE_10_INFO, ADDITIONS_IN_RELEASE_10_TYPE);
	    field.addChild(Additions_in_release_10);
	     // DTR, EMSR and Fast Downlink Frequency Switching are single bits using
	     // IsSupportedDecoder.
	     Field DTR_Capability =data.createField(DTR_CAPABILITY_INFO, DTR_CAPABILITY_TYPE);
	     DTR_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(DTR_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field EMSR_Capability =data.createField(EMSR_CAPABILITY_INFO, EMSR_CAPABILITY_TYPE);
	     EMSR_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EMSR_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field Fast_DL_FREQ_Switching_Capa =data.createField(FAST_DL_FREQ_SWITCHING_CAPA_INFO, FAST_DL_FREQ_SWITCHING_CAPA_TYPE);
	     Fast_DL_FREQ_Switching_Capa.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(Fast_DL_FREQ_Switching_Capa);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // 2-bit field decoded by TIGHTERCapabilityDecoder; with all flags 0 the charge reaches 58
	    // bits after it.
	    Field TIGHTER_Capability =data.createField(TIGHTER_CAPABILITY_INFO, TIGHTER_CAPABILITY_TYPE);
	    TIGHTER_Capability.getType().setDecoder(new TIGHTERCapabilityDecoder());
	    field.addChild(TIGHTER_Capability);
	     length=length-2;
	     if (length == 0||length<0) {
	      return field;
	      }

	    // Release 11 heading, reached after 58 bits when every flag so far was 0.
	    Field Additions_in_release_11 =data.createField(ADDITIONS_IN_RELEASE_11_INFO, ADDITIONS_IN_RELEASE_11_TYPE);
	    field.addChild(Additions_in_release_11);
	     // FANR, IPA, GERAN Network Sharing and E-UTRA Wideband RSRQ are the final four single
	     // bits of the layout.
	     Field FANR_Capability =data.createField(FANR_CAPABILITY_INFO, FANR_CAPABILITY_TYPE);
	     FANR_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(FANR_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field IPA_Capability =data.createField(IPA_CAPABILITY_INFO, IPA_CAPABILITY_TYPE);
	     IPA_Capability.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(IPA_Capability);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     Field GERAN_Network_Sharing_support =data.createField(GERAN_NETWORK_SHARING_SUPPORT_INFO, GERAN_NETWORK_SHARING_SUPPORT_TYPE);
	     GERAN_Network_Sharing_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(GERAN_Network_Sharing_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }

	     // Last named field; if budget remains after it, the remainder becomes one spare field.
	     Field EUTRA_Wideband_RSRQ_measurements_support =data.createField(EUTRA_WIDEBAND_RSRQ_MEASUREMENTS_SUPPORT_INFO, EUTRA_WIDEBAND_RSRQ_MEASUREMENTS_SUPPORT_TYPE);
	     EUTRA_Wideband_RSRQ_measurements_support.getType().setDecoder(new IsSupportedDecoder());
	     field.addChild(EUTRA_Wideband_RSRQ_measurements_support);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }


	     // Reached only with a positive budget. With all flags 0 the named fields total 62 bits,
	     // so a declared length of 62 returns at the check above and a length of 64 leaves a 2-bit
	     // spare here.
	     field.addChild(data.createField(FieldUtility.createInfo("spare internal ", "string"),FieldUtility.createType(length,false)));
	      return field;
	}



	/**
	 * Reads a chain of additional access technology entries under the bit budget. Each entry is a
	 * 1-bit flag and, when the flag is 1, a 4-bit type, a 3-bit GMSK power class and a 2-bit 8PSK
	 * power class, 10 bits in all; the method then calls itself for the next flag. A budget of 21
	 * goes 20 after the flag, 11 after the first entry, 10 after the next flag, 1 after the second
	 * entry and 0 after the third flag, ending with two entries.
	 */
	private Field AdditionalAccessTechnologiesdissectInternal(IDataInfo data,
			MessageContext context, Layer layer, int length) {
		Field field = data.createField(FieldUtility.createInfo("Additional Access Technologies struct"),
				FieldTypeRegistry.U0);

		 // The flag is read and attached before the budget check, so a budget of 1 yields just the
		 // flag.
		 Field Additional_access_technologies_struct=data.createField(FieldUtility.createInfo("Additional access technologies", "string"), FieldUtility.createType(1,false));
		 Additional_access_technologies_struct.getType().setDecoder(new StructPresentDecoder());
		 field.addChild(Additional_access_technologies_struct);
	     length--;
	     if (length == 0||length<0) {
	      return field;
	      }
	    if(((Integer)Additional_access_technologies_struct.getValue(int.class)).intValue()==1){

	    	// Reuses RATTYPE_INFO's label but decodes with AdditionnalAccessTechnologyTypeDecoder
	    	// instead of the decoder used at the head of each entry.
	    	Field RATTYPE = data.createField(RATTYPE_INFO, FieldUtility.createType(4,false));
			RATTYPE.getType().setDecoder(new AdditionnalAccessTechnologyTypeDecoder());
			field.addChild(RATTYPE);
		    length =length-4;
		     if (length == 0||length<0) {
		      return field;
		      }

		     // 3-bit GMSK power class, kept as raw binary.
		     Field GMSK_Power_Class = data.createField(FieldUtility.createInfo("GMSK Power Class", "binary"),
						FieldUtility.createType(3,false));
			field.addChild(GMSK_Power_Class);
		    length =length-3;
		     if (length == 0||length<0) {
		      return field;
		      }

		     // 2-bit 8PSK power class, kept as raw binary.
		     Field UP_8PSK_Power_Class = data.createField(FieldUtility.createInfo("8PSK Power Class", "binary"),
						FieldUtility.createType(2,false));
			field.addChild(UP_8PSK_Power_Class);
		    length =length-2;
		     // A budget ending exactly here, for example a starting budget of 10, returns without
		     // reading another flag.
		     if (length == 0||length<0) {
		      return field;
		      }

			// The recursive call reads the next flag with the reduced budget, and its container
			// becomes a child of this one, so each entry nests one level below the previous one.
			field.addChild(AdditionalAccessTechnologiesdissectInternal(data,
					context, layer, length));
			      return field;
	    }else{
	    	// After a 0 flag, a spare field of length bits is read with the remaining budget
	    	// as it stands at this point.
	    	Field sapre = data.createField(FieldUtility.createInfo("spare"),
	    			FieldUtility.createType(length,false));
			// The check after the flag returned on zero or less, so this spare is at least 1 bit
			// wide.
			field.addChild(sapre);
		    return field;
	    }
	}
}
