/*
 * Lists the NR RRC release 15.2.1 message names the dissector accepts, each with a direction label
 * and the generated ASN.1 class that decodes it. A static map keyed by name backs two lookups.
 * getMessageType returns the enum entry, which the dissector uses to check the name and read its
 * direction. getMessage builds a new empty instance of the class, which the decoder uses as the
 * object to decode into. Both return null for a name that is not listed.
 */
package com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_2_1;

import com.ericsson.asn1.nrrrc_15_2_1.NR_InterNodeDefinitions.CG_Config;
import com.ericsson.asn1.nrrrc_15_2_1.NR_InterNodeDefinitions.CG_ConfigInfo;
import com.ericsson.asn1.nrrrc_15_2_1.NR_InterNodeDefinitions.HandoverPreparationInformation;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.BCCH_BCH_Message;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.BCCH_DL_SCH_Message;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.DL_CCCH_Message;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.DL_DCCH_Message;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.FreqBandList;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.MeasResultSCG_Failure;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.RRCReconfiguration;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.RRCReconfigurationComplete;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.RadioBearerConfig;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.SIB2;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.SIB4;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.SIB5;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UE_CapabilityRAT_ContainerList;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UE_MRDC_Capability;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UE_NR_Capability;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UL_CCCH_Message;
import com.ericsson.asn1.nrrrc_15_2_1.NR_RRC_Definitions.UL_DCCH_Message;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public enum NrRrcMessage {

    /**
     * The five channel messages appear twice, in mixed case and in upper case, so either spelling
     * of the context name maps to the same class; the lookup is case-sensitive, so any other
     * spelling fails.
     */
    BCCH_BCH_Message("BCCH_BCH_Message", "DL", BCCH_BCH_Message.class),
    BCCH_BCH_MESSAGE("BCCH_BCH_MESSAGE", "DL", BCCH_BCH_Message.class),
    BCCH_DL_SCH_Message("BCCH_DL_SCH_Message", "DL", BCCH_DL_SCH_Message.class),
    BCCH_DL_SCH_MESSAGE("BCCH_DL_SCH_MESSAGE", "DL", BCCH_DL_SCH_Message.class),
    DL_DCCH_Message("DL_DCCH_Message", "DL", DL_DCCH_Message.class),
    DL_DCCH_MESSAGE("DL_DCCH_MESSAGE", "DL", DL_DCCH_Message.class),
    UL_DCCH_Message("UL_DCCH_Message", "UL", UL_DCCH_Message.class),
    UL_DCCH_MESSAGE("UL_DCCH_MESSAGE", "UL", UL_DCCH_Message.class),
    DL_CCCH_Message("DL_CCCH_Message", "DL", DL_CCCH_Message.class),
    DL_CCCH_MESSAGE("DL_CCCH_MESSAGE", "DL", DL_CCCH_Message.class),
    UL_CCCH_Message("UL_CCCH_Message", "UL", UL_CCCH_Message.class),
    UL_CCCH_MESSAGE("UL_CCCH_MESSAGE", "UL", UL_CCCH_Message.class),
    SIB2("SIB2", "DL", SIB2.class),
    SIB4("SIB4", "DL", SIB4.class),
    SIB5("SIB5", "DL", SIB5.class),
    /**
     * Container types with no fixed direction carry an empty direction string, and the dissector
     * still copies it into the context.
     */
    RadioBearerConfig("RadioBearerConfig", "", RadioBearerConfig.class),
    CG_Config("CG_Config", "", CG_Config.class),
    CG_ConfigInfo("CG_ConfigInfo", "", CG_ConfigInfo.class),
    RRCReconfiguration("RRCReconfiguration", "DL", RRCReconfiguration.class),
    RRCReconfigurationComplete("RRCReconfigurationComplete", "UL", RRCReconfigurationComplete.class),
    UE_NR_Capability("UE_NR_Capability", "UL", UE_NR_Capability.class),
    UE_MRDC_Capability("UE_MRDC_Capability", "UL", UE_MRDC_Capability.class),
    UE_CapabilityRAT_ContainerList("UE_CapabilityRAT_ContainerList", "UL", UE_CapabilityRAT_ContainerList.class),
    MeasResultSCG_Failure("MeasResultSCG_Failure", "UL", MeasResultSCG_Failure.class),
    FreqBandList("FreqBandList", "DL", FreqBandList.class),
    HandoverPreparationInformation("HandoverPreparationInformation", "", HandoverPreparationInformation.class);

    /**
     * Filled in the static block below; Java initialises all enum constants before this field, so
     * the constructor cannot use it.
     */
    private static final Map<String, NrRrcMessage> MESSAGES = new HashMap<>();

    static {
        for (final NrRrcMessage message : NrRrcMessage.values()) {
            // All names are distinct, so no entry overwrites another; a repeated name would
            // silently keep only the later constant.
            MESSAGES.put(message.getName(), message);
        }
    }

    private final String name;
    private final Class<?> clazz;
    private final String direction;

    NrRrcMessage(final String name, final String direction, final Class<?> clazz) {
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

    public static Asn1Type getMessage(final String name) {
        final NrRrcMessage rrcMessage = MESSAGES.get(name);
        if (rrcMessage == null) {
            return null;
        }

        try {
            // Calls the no-argument constructor through reflection, which gives a fresh, empty
            // object on each call, so decoded state is not carried from one message to the next.
            return (Asn1Type) rrcMessage.getClazz().getDeclaredConstructor().newInstance();
        } catch (final InstantiationException | IllegalAccessException | IllegalArgumentException
                       | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            // Any reflective failure is reported the same way as an unknown name, by returning
            // null.
            return null;
        }

    }

    /**
     * Returns null for unlisted names and for null.
     */
    public static NrRrcMessage getMessageType(final String name) {
        return MESSAGES.get(name);
    }

}
