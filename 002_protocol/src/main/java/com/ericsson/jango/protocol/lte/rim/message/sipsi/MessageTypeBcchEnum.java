/*
 * Table of BCCH system information message types, each linking a type code to a display name and a
 * dissector class. At class initialisation one dissector instance is built per constant and kept
 * in an EnumMap, so lookups reuse these instances instead of creating new ones. Lookups by code
 * scan the constants in order. The codes are unique, so the first match is the only match, and an
 * unknown code throws IllegalArgumentException.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum MessageTypeBcchEnum {
    /**
     * Only types 1, 2, 3 and 13 have dedicated dissectors; the other 23 constants use
     * SiNotDecoded, which reads a fixed block of raw bytes.
     */
    SYSTEM_INFORMATION_TYPE_8(0x18, "systemInformationType8", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_1(0x19, "systemInformationType1", SystemInformationType1.class),
    SYSTEM_INFORMATION_TYPE_2(0x1a, "systemInformationType2", SystemInformationType2.class),
    SYSTEM_INFORMATION_TYPE_3(0x1b, "systemInformationType3", SystemInformationType3.class),
    SYSTEM_INFORMATION_TYPE_4(0x1c, "systemInformationType4", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_5(0x1d, "systemInformationType5", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_6(0x1e, "systemInformationType6", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_7(0x1f, "systemInformationType7", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_2_BIS(0x02, "systemInformationType2bis", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_2_TER(0x03, "systemInformationType2ter", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_2_QUATER(0x07, "systemInformationType2quater", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_5_BIS(0x05, "systemInformationType5bis", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_5_TER(0x06, "systemInformationType5ter", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_9(0x04, "systemInformationType9", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_13(0x00, "systemInformationType13", SystemInformationType13.class),
    SYSTEM_INFORMATION_TYPE_16(0x3D, "systemInformationType16", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_17(0x3E, "systemInformationType17", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_14(0x01, "systemInformationType14", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_15(0x43, "systemInformationType15", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_18(0x40, "systemInformationType18", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_19(0x41, "systemInformationType19", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_20(0x42, "systemInformationType20", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_13_ALT(0x44, "systemInformationType13alt", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_2_N(0x45, "systemInformationType2n", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_21(0x46, "systemInformationType21", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_22(0x47, "systemInformationType22", SiNotDecoded.class),
    SYSTEM_INFORMATION_TYPE_23(0x4F, "systemInformationType23", SiNotDecoded.class),;

    private static final Logger LOG = LoggerFactory.getLogger(MessageTypeBcchEnum.class);
    /**
     * Must be declared before the static block, because enum static fields initialise in text
     * order after the constants, and the block fills this map.
     */
    private static final Map<MessageTypeBcchEnum, IDissector> MAP = new EnumMap<MessageTypeBcchEnum, IDissector>(MessageTypeBcchEnum.class);

    static {
        for (MessageTypeBcchEnum messageTypeEnum : MessageTypeBcchEnum.values()) {
            try {
                // Each constant gets its own instance, even when several constants share
                // SiNotDecoded. The class needs a callable no-argument constructor. If creation
                // fails, the error is only logged, the constant gets no map entry, and later
                // lookups for it return null.
                MAP.put(messageTypeEnum, messageTypeEnum.getClazz().getDeclaredConstructor().newInstance());
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                LOG.error("Failed to instantiate dissector", e);
            }
        }
    }

    private int type;
    private String name;
    private Class<? extends IDissector> clazz;

    private MessageTypeBcchEnum(final int type, final String name, final Class<? extends IDissector> clazz) {
        this.type = type;
        this.name = name;
        this.clazz = clazz;
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public Class<? extends IDissector> getClazz() {
        return this.clazz;
    }

    /**
     * Returns the shared dissector for a code; for example, 0x1b gives the SystemInformationType3
     * instance, while a code not in the table, such as 0x30, throws.
     */
    public static IDissector getMessageTypeDissector(final int index) {
        for (final MessageTypeBcchEnum messageType : MessageTypeBcchEnum.values()) {
            if (index == messageType.getType()) {
                return MAP.get(messageType);
            }
        }
        throw new IllegalArgumentException("MessageTypeEnum with index " + index + " not found");
    }

    /**
     * Same scan as getMessageTypeDissector, but returns the constant itself.
     */
    public static MessageTypeBcchEnum getMessageTypeEnum(final int index) {
        for (final MessageTypeBcchEnum messageType : MessageTypeBcchEnum.values()) {
            if (index == messageType.getType()) {
                return messageType;
            }
        }
        throw new IllegalArgumentException("MessageTypeEnum with the index " + index + " not present");
    }
}
