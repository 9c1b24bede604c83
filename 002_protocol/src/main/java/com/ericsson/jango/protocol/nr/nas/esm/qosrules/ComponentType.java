/*
 * Maps the one-byte packet filter component type codes to enum constants and display text, so
 * dissectors can pick how to read a component and decoders can label it. The lookup table is built
 * once from all constants. getByCode falls back to RESERVED for any code that is not listed.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

enum ComponentType {

    RESERVED(0, "reserved"),
    MATCH_ALL(1, "Match-all type"),
    IPV4_REMOTE_ADDRESS(16, "IPv4 remote address type"),
    IPV4_LOCAL_ADDRESS(17, "IPv4 local address type"),
    IPV6_REMOTE_ADDRESS(33, "IPv6 remote address/prefix length type"),
    IPV6_LOCAL_ADDRESS(35, "IPv6 local address/prefix length type"),
    PROTOCOL_IDENTIFIER(48, "Protocol identifier/Next header type"),
    SINGLE_LOCAL_PORT(64, "Single local port type"),
    LOCAL_PORT_RANGE(65, "Local port range type"),
    SINGLE_REMOTE_PORT(80, "Single remote port type"),
    REMOTE_PORT_RANGE(81, "Remote port range type"),
    SECURITY_PARAMETER_INDEX(96, "Security parameter index type"),
    TYPE_OF_SERVICE(112, "Type of service/Traffic class type"),
    FLOW_LABEL(128, "Flow label type"),
    DESTINATION_MAC_ADDRESS(129, "Destination MAC address type"),
    SOURCE_MAC_ADDRESS(130, "Source MAC address type"),
    C_TAG_VID(131, "802.1Q C-TAG VID type"),
    S_TAG_VID(132, "802.1Q S-TAG VID type"),
    C_TAG_PCP_DEI(133, "802.1Q C-TAG PCP/DEI type"),
    S_TAG_PCP_DEI(134, "802.1Q S-TAG PCP/DEI type"),
    ETHERTYPE(135, "Ethertype type"),
    DESTINATION_MAC_ADDRESS_RANGE(136, "Destination MAC address range type"),
    SOURCE_MAC_ADDRESS_RANGE(137, "Source MAC address range type");

    private final int code;
    private final String text;

    /**
     * Built when the enum class initialises; toMap throws on a duplicate key, so each constant's
     * code must stay unique.
     */
    private static final Map<Integer, ComponentType> COMPONENT_TYPES = Arrays.stream(ComponentType.values())
            .collect(Collectors.toMap(ComponentType::getCode, componentType -> componentType));

    /**
     * For example, code 16 gives IPV4_REMOTE_ADDRESS, while an unlisted code such as 2 gives
     * RESERVED.
     */
    static ComponentType getByCode(int code) {
        return COMPONENT_TYPES.getOrDefault(code, RESERVED);
    }

    /**
     * The text returned here is what FilterComponentTypeDecoder registers as the label for each
     * code.
     */
    @Override
    public String toString() {
        return text;
    }

    private ComponentType(int code, String text) {
        this.code = code;
        this.text = text;
    }

   public int getCode() {
        return code;
    }

}
