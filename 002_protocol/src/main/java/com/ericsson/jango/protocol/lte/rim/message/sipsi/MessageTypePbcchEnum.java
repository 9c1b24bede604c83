/*
 * Table of PBCCH packet system information message types, each linking a type code to a display
 * name and a dissector class; all 14 constants use PSiNotDecoded. At class initialisation one
 * instance per constant is stored in an EnumMap and reused by every lookup. Lookups scan the
 * constants in order. Because the codes are unique, a lookup either finds exactly one constant or
 * throws IllegalArgumentException for an unknown code.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum MessageTypePbcchEnum {
    PACKET_SYSTEM_INFORMATION_TYPE_1(0x31, "packetSystemInformationType1", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_2(0x32, "packetSystemInformationType2", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_3(0x33, "packetSystemInformationType3", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_3_BIS(0x34, "packetSystemInformationType3bis", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_5(0x36, "packetSystemInformationType5", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_6(0x30, "packetSystemInformationType6", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_7(0x38, "packetSystemInformationType7", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_8(0x39, "packetSystemInformationType8", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_13(0x37, "packetSystemInformationType13", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_14(0x3a, "packetSystemInformationType14", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_13_TER(0x3c, "packetSystemInformationType13ter", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_13_QUATER(0x3d, "packetSystemInformationType13qauter", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_15(0x3e, "packetSystemInformationType15", PSiNotDecoded.class),
    PACKET_SYSTEM_INFORMATION_TYPE_16(0x28, "packetSystemInformationType16", PSiNotDecoded.class),
    ;

    private static final Logger LOG = LoggerFactory.getLogger(MessageTypePbcchEnum.class);
    /**
     * Declared ahead of the static block that fills it, because static fields initialise in text
     * order after the constants.
     */
    private static final Map<MessageTypePbcchEnum, IDissector> MAP = new EnumMap<MessageTypePbcchEnum, IDissector>(MessageTypePbcchEnum.class);

    static {
        for (MessageTypePbcchEnum messageTypeEnum : MessageTypePbcchEnum.values()) {
            try {
                // Each constant gets a separate PSiNotDecoded instance; a failed creation is only
                // logged and leaves that constant without an entry, so lookups for it return null.
                MAP.put(messageTypeEnum, messageTypeEnum.getClazz().getDeclaredConstructor().newInstance());
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                LOG.error("Failed to instantiate dissector", e);
            }
        }
    }

    private int type;
    private String name;
    private Class<? extends IDissector> clazz;

    private MessageTypePbcchEnum(final int type, final String name, final Class<? extends IDissector> clazz) {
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
     * Linear scan of the 14 codes; for example, 0x3a gives the dissector of
     * PACKET_SYSTEM_INFORMATION_TYPE_14, while 0x35 is not listed and throws.
     */
    public static IDissector getMessageTypeDissector(final int index) {
        for (final MessageTypePbcchEnum messageType : MessageTypePbcchEnum.values()) {
            if (index == messageType.getType()) {
                return MAP.get(messageType);
            }
        }
        throw new IllegalArgumentException("MessageTypeEnum with index " + index + " not found");
    }

    /**
     * Same scan, but returns the constant instead of its dissector.
     */
    public static MessageTypePbcchEnum getMessageTypeEnum(final int index) {
        for (final MessageTypePbcchEnum messageType : MessageTypePbcchEnum.values()) {
            if (index == messageType.getType()) {
                return messageType;
            }
        }
        throw new IllegalArgumentException("MessageTypeEnum with the index " + index + " not present");
    }
}
