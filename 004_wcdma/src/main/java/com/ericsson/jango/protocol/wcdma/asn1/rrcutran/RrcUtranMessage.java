/*
 * Maps RRC UTRAN ASN.1 type names to their generated classes, so that a decoder can create an
 * empty object of the right type from a name string. Each constant holds a lookup name, a
 * direction tag and a class. At class load, a static block indexes every constant by its lookup
 * name. getMessage uses that index to build a fresh instance by reflection. getMessageType returns
 * the matching constant itself, without creating anything.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.asn1.rrcutran.Class_definitions.BCCH_BCH2_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.BCCH_BCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.BCCH_FACH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.DL_CCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.DL_DCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.DL_SHCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.MCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.MSCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.PCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.UL_CCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.UL_DCCH_Message;
import com.ericsson.asn1.rrcutran.Class_definitions.UL_SHCCH_Message;
import com.ericsson.asn1.rrcutran.InformationElements.GSMCellGroupingList;
import com.ericsson.asn1.rrcutran.InformationElements.MasterInformationBlock;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType1;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType10;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType11;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType11bis;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType11ter;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType12;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType13;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType13_1;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType13_2;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType13_3;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType13_4;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType14;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_1;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_2;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_3;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_4;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_5;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_6;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_7;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15_8;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType15bis;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType16;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType17;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType18;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType19;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType2;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType20;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType21;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType22;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType23;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType24;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType3;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType4;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType5;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType5bis;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType6;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType7;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType8;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoType9;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoTypeSB1;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoTypeSB2;
import com.ericsson.asn1.rrcutran.InformationElements.SysInfoTypeSB3;
import com.ericsson.asn1.rrcutran.InformationElements.UE_CapabilityContainer_IEs;
import com.ericsson.asn1.rrcutran.InformationElements.UE_Positioning_GANSS_Data;
import com.ericsson.asn1.rrcutran.InformationElements.UE_RadioAccessCapabilityInfo;
import com.ericsson.asn1.rrcutran.InformationElements.UE_RadioAccessCapability_v890ext;
import com.ericsson.asn1.rrcutran.InformationElements.UE_RadioAccessCapability_va60ext;
import com.ericsson.asn1.rrcutran.InformationElements.UL_PhysChCapabilityFDD_r6;
import com.ericsson.asn1.rrcutran.Internode_definitions.HandoverCommand;
import com.ericsson.asn1.rrcutran.Internode_definitions.HandoverPreparationInformation;
import com.ericsson.asn1.rrcutran.Internode_definitions.SRNC_RelocationInfo_r6_add_ext_IEs;
import com.ericsson.asn1.rrcutran.Internode_definitions.SRNC_RelocationInfo_r7_add_ext_IEs;
import com.ericsson.asn1.rrcutran.Internode_definitions.SRNC_RelocationInfo_v3h0ext_IEs;
import com.ericsson.asn1.rrcutran.Internode_definitions.TargetRNC_ToSourceRNC_Container;
import com.ericsson.asn1.rrcutran.Internode_definitions.ToTargetRNC_Container;
import com.ericsson.asn1.rrcutran.PDU_definitions.CellUpdateConfirm_r7_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.CellUpdate_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.DownlinkDirectTransfer_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.HandoverToUTRANCommand;
import com.ericsson.asn1.rrcutran.PDU_definitions.InitialDirectTransfer_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.InterRATHandoverInfo;
import com.ericsson.asn1.rrcutran.PDU_definitions.InterRATHandoverInfo_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.MeasurementReport;
import com.ericsson.asn1.rrcutran.PDU_definitions.RRCConnectionRelease_CCCH_va40ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.RRCConnectionSetupComplete_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.RadioBearerSetup;
import com.ericsson.asn1.rrcutran.PDU_definitions.System_Information_Container;
import com.ericsson.asn1.rrcutran.PDU_definitions.URAUpdate_r3_add_ext_IEs;
import com.ericsson.asn1.rrcutran.PDU_definitions.UplinkDirectTransfer_r3_add_ext_IEs;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Lookups go by the name field and not by the Java constant name. The two often differ, so valueOf
 * and getMessageType are not interchangeable.
 */
public enum RrcUtranMessage {

    /**
     * Only the dedicated, common and shared channel messages carry "DL" or "UL". Every other
     * constant passes an empty direction string.
     */
    DL_DCCH_Message( "DL_DCCH_Message", "DL", DL_DCCH_Message.class ),
    UL_DCCH_Message( "UL_DCCH_Message", "UL", UL_DCCH_Message.class ),
    DL_CCCH_Message( "DL_CCCH_Message", "DL", DL_CCCH_Message.class ),
    UL_CCCH_Message( "UL_CCCH_Message", "UL", UL_CCCH_Message.class ),
    /**
     * Paging, broadcast and multicast channel messages get an empty direction, even though they
     * are top-level channel messages like the entries above.
     */
    PCCH_Message( "PCCH_Message","", PCCH_Message.class ),
    DL_SHCCH_Message( "DL_SHCCH_Message", "DL", DL_SHCCH_Message.class ),
    UL_SHCCH_Message( "UL_SHCCH_Message", "UL", UL_SHCCH_Message.class ),
    BCCH_FACH_Message( "BCCH_FACH_Message","", BCCH_FACH_Message.class ),
    BCCH_BCH_Message( "BCCH_BCH_Message","", BCCH_BCH_Message.class ),
    BCCH_BCH2_Message( "BCCH_BCH2_Message","", BCCH_BCH2_Message.class ),
    MCCH_Message( "MCCH_Message","", MCCH_Message.class ),
    MSCH_Message( "MSCH_Message", "", MSCH_Message.class ),
    /**
     * From here on the entries are information elements, inner PDUs and internode containers
     * rather than channel messages. For example, this constant is found only under
     * "UE_CapabilityContainer_IEs", never under "UE_CAPABILITY_CONTAINER_IES".
     */
    UE_CAPABILITY_CONTAINER_IES( "UE_CapabilityContainer_IEs", "", UE_CapabilityContainer_IEs.class ),
    UE_RADIO_ACCESS_CAPABILITY_INFORMATION( "UE_RadioAccessCapabilityInfo", "", UE_RadioAccessCapabilityInfo.class ),
    UE_RADIO_ACCESS_CAPABILITY_v890ext( "UE_RadioAccessCapability_v890ext", "", UE_RadioAccessCapability_v890ext.class ),
    UE_RADIO_ACCESS_CAPABILITY_va60ext( "UE_RadioAccessCapability_va60ext", "", UE_RadioAccessCapability_va60ext.class ),
    UL_PHYSICAL_CHANNEL_CAPABILITY_FDD_R6( "UL_PhysChCapabilityFDD_r6", "", UL_PhysChCapabilityFDD_r6.class ),
    GSM_CELL_GROUPING_LIST( "GSMCellGroupingList", "", GSMCellGroupingList.class ),
    UE_POSITIONING_GANSS_DATA( "UE_Positioning_GANSS_Data", "", UE_Positioning_GANSS_Data.class ),
    MASTER_INFORMATION_BLOCK( "MasterInformationBlock", "", MasterInformationBlock.class ),
    SYS_INFO_TYPE_1( "SysInfoType1", "", SysInfoType1.class ),
    SYS_INFO_TYPE_2( "SysInfoType2", "", SysInfoType2.class ),
    SYS_INFO_TYPE_3( "SysInfoType3", "", SysInfoType3.class ),
    SYS_INFO_TYPE_4( "SysInfoType4", "", SysInfoType4.class ),
    SYS_INFO_TYPE_5( "SysInfoType5", "", SysInfoType5.class ),
    SYS_INFO_TYPE_5_BIS( "SysInfoType5bis", "", SysInfoType5bis.class ),
    SYS_INFO_TYPE_6( "SysInfoType6", "", SysInfoType6.class ),
    SYS_INFO_TYPE_7( "SysInfoType7", "", SysInfoType7.class ),
    SYS_INFO_TYPE_8( "SysInfoType8", "", SysInfoType8.class ),
    SYS_INFO_TYPE_9( "SysInfoType9", "", SysInfoType9.class ),
    SYS_INFO_TYPE_10( "SysInfoType10", "", SysInfoType10.class ),
    SYS_INFO_TYPE_11( "SysInfoType11", "", SysInfoType11.class ),
    SYS_INFO_TYPE_11_BIS( "SysInfoType11bis", "", SysInfoType11bis.class ),
    SYS_INFO_TYPE_11_TER( "SysInfoType11ter", "", SysInfoType11ter.class ),
    SYS_INFO_TYPE_12( "SysInfoType12", "", SysInfoType12.class ),
    SYS_INFO_TYPE_13( "SysInfoType13", "", SysInfoType13.class ),
    SYS_INFO_TYPE_13_1( "SysInfoType13_1", "", SysInfoType13_1.class ),
    SYS_INFO_TYPE_13_2( "SysInfoType13_2", "", SysInfoType13_2.class ),
    SYS_INFO_TYPE_13_3( "SysInfoType13_3", "", SysInfoType13_3.class ),
    SYS_INFO_TYPE_13_4( "SysInfoType13_4", "", SysInfoType13_4.class ),
    SYS_INFO_TYPE_14( "SysInfoType14", "", SysInfoType14.class ),
    SYS_INFO_TYPE_15( "SysInfoType15", "", SysInfoType15.class ),
    SYS_INFO_TYPE_15_BIS( "SysInfoType15bis", "", SysInfoType15bis.class ),
    SYS_INFO_TYPE_15_1( "SysInfoType15_1", "", SysInfoType15_1.class ),
    SYS_INFO_TYPE_15_2( "SysInfoType15_2", "", SysInfoType15_2.class ),
    SYS_INFO_TYPE_15_3( "SysInfoType15_3", "", SysInfoType15_3.class ),
    SYS_INFO_TYPE_15_4( "SysInfoType15_4", "", SysInfoType15_4.class ),
    SYS_INFO_TYPE_15_5( "SysInfoType15_5", "", SysInfoType15_5.class ),
    SYS_INFO_TYPE_15_6( "SysInfoType15_6", "", SysInfoType15_6.class ),
    SYS_INFO_TYPE_15_7( "SysInfoType15_7", "", SysInfoType15_7.class ),
    SYS_INFO_TYPE_15_8( "SysInfoType15_8", "", SysInfoType15_8.class ),
    SYS_INFO_TYPE_16( "SysInfoType16", "", SysInfoType16.class ),
    SYS_INFO_TYPE_17( "SysInfoType17", "", SysInfoType17.class ),
    SYS_INFO_TYPE_18( "SysInfoType18", "", SysInfoType18.class ),
    SYS_INFO_TYPE_19( "SysInfoType19", "", SysInfoType19.class ),
    SYS_INFO_TYPE_20( "SysInfoType20", "", SysInfoType20.class ),
    SYS_INFO_TYPE_21( "SysInfoType21", "", SysInfoType21.class ),
    SYS_INFO_TYPE_22( "SysInfoType22", "", SysInfoType22.class ),
    SYS_INFO_TYPE_23( "SysInfoType23", "", SysInfoType23.class ),
    SYS_INFO_TYPE_24( "SysInfoType24", "", SysInfoType24.class ),
    SYS_INFO_TYPE_SB1( "SysInfoTypeSB1", "", SysInfoTypeSB1.class ),
    SYS_INFO_TYPE_SB2( "SysInfoTypeSB2", "", SysInfoTypeSB2.class ),
    SYS_INFO_TYPE_SB3( "SysInfoTypeSB3", "", SysInfoTypeSB3.class ),
    /**
     * The key is the extension type name, so a caller asking for "CellUpdate" gets null from both
     * lookup methods. It must pass "CellUpdate_r3_add_ext_IEs".
     */
    CELL_UPDATE( "CellUpdate_r3_add_ext_IEs", "", CellUpdate_r3_add_ext_IEs.class ),
    CELL_UPDATE_CONFIRM( "CellUpdateConfirm_r7_add_ext_IEs", "", CellUpdateConfirm_r7_add_ext_IEs.class ),
    DOWN_LINK_DIRECT_TRANSFER( "DownlinkDirectTransfer_r3_add_ext_IEs", "", DownlinkDirectTransfer_r3_add_ext_IEs.class ),
    HANDOVER_TO_UTRAN_COMMAND( "HandoverToUTRANCommand","", HandoverToUTRANCommand.class ),
    INITIAL_DIRECT_TRANSFER( "InitialDirectTransfer_r3_add_ext_IEs", "", InitialDirectTransfer_r3_add_ext_IEs.class ),
    INTER_RAT_HANDOVER_INFO( "InterRATHandoverInfo", "", InterRATHandoverInfo.class ),
    INTER_RAT_HANDOVER_INFO_EXT( "InterRATHandoverInfo_r3_add_ext_IEs", "", InterRATHandoverInfo_r3_add_ext_IEs.class ),
    MEASUREMENT_REPORT( "MeasurementReport", "", MeasurementReport.class ),
    RADIO_BEARER_SETUP( "RadioBearerSetup", "", RadioBearerSetup.class ),
    RRC_CONNECTION_RELEASE_CCCH( "RRCConnectionRelease_CCCH_va40ext_IEs", "", RRCConnectionRelease_CCCH_va40ext_IEs.class ),
    RRC_CONNECTION_SETUP_COMPLETE_EXT( "RRCConnectionSetupComplete_r3_add_ext_IEs", "", RRCConnectionSetupComplete_r3_add_ext_IEs.class ),
    UP_LINK_DIRECT_TRANSFER( "UplinkDirectTransfer_r3_add_ext_IEs", "", UplinkDirectTransfer_r3_add_ext_IEs.class ),
    URA_UPDATE_EXT( "URAUpdate_r3_add_ext_IEs", "", URAUpdate_r3_add_ext_IEs.class ),
    /**
     * Here the key "SystemInformationContainer" differs from the class's simple name
     * System_Information_Container. A caller that builds the key from the class name will miss
     * this entry.
     */
    SYSTEM_INFORMATION_CONTAINER( "SystemInformationContainer", "", System_Information_Container.class ),
    TO_TARGET_RNC_CONTAINER( "ToTargetRNC_Container", "", ToTargetRNC_Container.class ),
    TARGET_RNC_TO_SOURCE_RNC_CONTAINER( "TargetRNC_ToSourceRNC_Container", "", TargetRNC_ToSourceRNC_Container.class ),
    SRNC_RELOCATION_INFO( "SRNC_RelocationInfo_v3h0ext_IEs", "", SRNC_RelocationInfo_v3h0ext_IEs.class ),
    SRNC_RELOCATION_INFO_R6( "SRNC_RelocationInfo_r6_add_ext_IEs", "", SRNC_RelocationInfo_r6_add_ext_IEs.class ),
    SRNC_RELOCATION_INFO_R7( "SRNC_RelocationInfo_r7_add_ext_IEs", "", SRNC_RelocationInfo_r7_add_ext_IEs.class ),
    HANDOVER_PREPARATION_INFORMATION( "HandoverPreparationInformation", "", HandoverPreparationInformation.class ),
    /**
     * The trailing comma before the semicolon is legal Java and declares no extra constant.
     */
    HANDOVER_COMMAND( "HandoverCommand", "", HandoverCommand.class ),;

    /**
     * Filled once during class initialisation and only read afterwards. Because HashMap.put
     * replaces earlier values, two constants sharing a name would leave only the later one
     * reachable.
     */
    private static final Map< String, RrcUtranMessage > MESSAGES = new HashMap<>();
    static {
        // values() returns constants in declaration order, so with duplicate names the one
        // declared last would win.
        for ( RrcUtranMessage message : RrcUtranMessage.values() ) {
            MESSAGES.put( message.getName(), message );
        }
    }

    /**
     * Lookup key used by MESSAGES, matched case-sensitively.
     */
    private final String name;
    /**
     * Either "DL", "UL" or the empty string, as set in the constant list. It is exposed for
     * callers and is not used by any lookup here.
     */
    private final String direction;
    /**
     * For getMessage to succeed, the class needs a no-argument constructor it can call and must be
     * an Asn1Type subtype. A non-Asn1Type class would make the cast in getMessage throw
     * ClassCastException, which the catch there does not cover.
     */
    private final Class< ? > clazz;

    /**
     * Enum constructors are implicitly private. The explicit modifier changes nothing.
     */
    private RrcUtranMessage( String name, String direction, Class< ? > clazz ) {
        this.name = name;
        this.direction = direction;
        this.clazz = clazz;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns "DL", "UL" or an empty string. Callers comparing directions must handle the empty
     * case.
     */
    public String getDirection() {
        return this.direction;
    }

    public Class< ? > getClazz() {
        return this.clazz;
    }

    /**
     * Returns a new, empty object on each call, so callers never share decoded state. Trace:
     * "SysInfoType3" finds SYS_INFO_TYPE_3 and returns a new SysInfoType3. "SYS_INFO_TYPE_3" finds
     * nothing and returns null. A null name also yields null, because HashMap.get(null) returns
     * null when no null key was stored.
     */
    public static Asn1Type getMessage( String name ) {
        RrcUtranMessage rrcMessage = MESSAGES.get( name );
        // An unknown name returns null without touching reflection.
        if ( rrcMessage == null ) {
            return null;
        }
        try {
            // getDeclaredConstructor() can find a non-public no-arg constructor, but newInstance
            // then throws IllegalAccessException. That exception is caught below and ends in null.
            return (Asn1Type)rrcMessage.getClazz().getDeclaredConstructor().newInstance();
        } catch ( InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e ) {
            // an instance that cannot be created yields null
        }
        // Reached only when instantiation threw one of the listed exceptions. Callers therefore
        // cannot tell an unknown name from a class that failed to construct.
        return null;
    }

    /**
     * Same case-sensitive lookup as getMessage, but returns the constant instead of an instance.
     * Unknown or null names give null.
     */
    public static RrcUtranMessage getMessageType( String name ) {
        return MESSAGES.get( name );
    }

}
