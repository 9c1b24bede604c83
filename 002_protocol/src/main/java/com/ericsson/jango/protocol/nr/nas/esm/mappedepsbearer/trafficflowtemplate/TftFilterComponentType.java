/*
 * Enumerates packet filter component types, each with a display name and an 8-bit code. Codes are
 * resolved back to constants through a lookup map built once when the enum class initializes.
 * Codes without a constant resolve to RESERVED, so a lookup never returns null.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

enum TftFilterComponentType {
    RESERVED("Reserved", 0b00000000),
    IPV4_REMOTE_ADDRESS_TYPE("IPv4 remote address type", 0b00010000),
    IPV4_LOCAL_ADDRESS_TYPE("IPv4 local address type", 0b00010001),
    IPV6_REMOTE_ADDRESS_TYPE("IPv6 remote address type", 0b00100000),
    IPV6_REMOTE_ADDRESS_PREFIX_LENGTH_TYPE("IPv6 remote address/prefix length type", 0b00100001),
    IPV6_LOCAL_ADDRESS_PREFIX_LENGTH_TYPE("IPv6 local address/prefix length type", 0b00100011),
    PROTOCOL_IDENTIFIER_NEXT_HEADER_TYPE("Protocol identifier/Next header type", 0b00110000),
    SINGLE_LOCAL_PORT_TYPE("Single local port type", 0b01000000),
    LOCAL_PORT_RANGE_TYPE("Local port range type", 0b01000001),
    SINGLE_REMOTE_PORT_TYPE("Single remote port type", 0b01010000),
    REMOTE_PORT_RANGE_TYPE("Remote port range type", 0b01010001),
    SECURITY_PARAMETER_INDEX_TYPE("Security parameter index type", 0b01100000),
    TYPE_OF_SERVICE_TRAFFIC_CLASS_TYPE("Type of service/Traffic class type", 0b01110000),
    FLOW_LABEL_TYPE("Flow label type", 0b10000000),
    DESTINATION_MAC_ADDRESS_TYPE("Destination MAC address type", 0b10000001),
    SOURCE_MAC_ADDRESS_TYPE("Source MAC address type", 0b10000010),
    C_TAG_VID_TYPE("802.1Q C-TAG VID type", 0b10000011),
    S_TAG_VID_TYPE("802.1Q S-TAG VID type", 0b10000100),
    C_TAG_PCP_DEI_TYPE("802.1Q C-TAG PCP/DEI type", 0b10000101),
    S_TAG_PCP_DEI_TYPE("802.1Q S-TAG PCP/DEI type", 0b10000110),
    ETHERTYPE_TYPE("Ethertype type", 0b10000111);

    /**
     * Collectors.toMap throws IllegalStateException on a duplicate key. Every code must therefore
     * stay distinct, or class initialization fails.
     */
    private static final Map<Integer, TftFilterComponentType> COMPONENT_TYPES = Arrays.stream(values()).
            collect(Collectors.toMap(TftFilterComponentType::getCode, componentType -> componentType));
    /**
     * Display text kept apart from Enum.name(), which still returns the constant identifier.
     */
    private final String name;
    private final int code;

    /**
     * Example: code 0b00010001 (17) returns IPV4_LOCAL_ADDRESS_TYPE, while 0b00100010 (34) has no
     * constant and returns RESERVED, the same result as code 0.
     */
    static TftFilterComponentType getByCode(final int code) {
        return COMPONENT_TYPES.getOrDefault(code, RESERVED);
    }

    TftFilterComponentType(final String name, final int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
