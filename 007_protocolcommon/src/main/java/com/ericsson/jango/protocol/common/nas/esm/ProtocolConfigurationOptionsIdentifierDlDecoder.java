/*
 * Maps downlink container identifiers to names and is used for entries whose context direction is
 * "DL". Values 1 to 20 are listed one by one, several of them as "Reserved", and 0xFF00 to 0xFFFF
 * share one operator-specific label.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProtocolConfigurationOptionsIdentifierDlDecoder extends ValueMapDecoder
{
    public ProtocolConfigurationOptionsIdentifierDlDecoder()
    {
        register(1, "P-CSCF IPv6 Address");
        register(2, "IM CN Subsystem Signaling Flag");
        register(3, "DNS Server IPv6 Address");
        register(4, "Policy Control rejection code");
        register(5, "Selected Bearer Control Mode");
        register(6, "Reserved");
        register(7, "DSMIPv6 Home Agent Address");
        register(8, "DSMIPv6 Home Network Prefix");
        register(9, "DSMIPv6 IPv4 Home Agent Address");
        register(10, "Reserved");
        register(11, "Reserved");
        register(12, "P-CSCF IPv4 Address");
        register(13, "DNS Server IPv4 Address");
        register(14, "MSISDN");
        register(15, "IFOM-Support");
        register(16, "IPv4 Link MTU");
        register(17, "Network support of Local address in TFT indicator");
        register(18, "Reserved");
        register(19, "NBIFOM accepted indicator");
        register(20, "Reserved");
        // One label covers the whole operator-specific block instead of separate entries.
        registerInterval(0xFF00, 0xFFFF, "Reserved for operator specific use."); // 65280 - 65535
    }
}
