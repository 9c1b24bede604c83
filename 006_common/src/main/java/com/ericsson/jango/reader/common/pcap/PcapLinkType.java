/*
 * Maps numeric pcap link-type ids to named types through a static table filled from values(), and
 * returns UNKNOWN for ids it lacks. Id 101 is resolved per packet from the first data byte.
 */
package com.ericsson.jango.reader.common.pcap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public enum PcapLinkType {
    UNKNOWN(0, "Unknown"),
    ETHERNET(1, "Ethernet"),
    IPV4_OR_IPV6(101, "IPv4OrIPv6"),
    LINUX_COOKED_CAPTURE(113, "LinuxCookedCapture"),
    IPV4(228, "IPv4"),
    IPV6(229, "IPv6");

    private final int id;
    private final String name;

    private static final Map<Integer, PcapLinkType> LINK_TYPES = new HashMap<>();

    static {
        for (PcapLinkType linkType : values()) {
            LINK_TYPES.put(linkType.getId(), linkType);
        }
    }

    public static PcapLinkType getLinkType(int id, byte[] data)  {
        PcapLinkType pcapLinkType = LINK_TYPES.get(id);

        if (Objects.isNull(pcapLinkType)) {
            return UNKNOWN;
        } else if (pcapLinkType == IPV4_OR_IPV6) {
            if (Objects.isNull(data) || data.length == 0) {
                return UNKNOWN;
            }

            // The upper nibble of the first byte picks the type. For example, 0x45 shifts to 4 and
            // gives IPV4, while 0x60 gives 6 and so IPV6.
            if (data[0] >>> 4 == 4) {
                return IPV4;
            } else {
                return IPV6;
            }
        } else {
            return pcapLinkType;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    PcapLinkType(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
