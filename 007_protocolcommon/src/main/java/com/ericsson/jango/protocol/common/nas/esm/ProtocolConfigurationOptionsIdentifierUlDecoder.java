/*
 * Maps uplink container identifiers to names and is chosen for every entry whose context direction
 * is anything but "DL". Most labels are the request form of the downlink name for the same value;
 * for example 13 is the DNS Server IPv4 Address Request. Values 0xFF00 to 0xFFFF share one
 * operator-specific label.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProtocolConfigurationOptionsIdentifierUlDecoder extends ValueMapDecoder
{
    public ProtocolConfigurationOptionsIdentifierUlDecoder()
    {
        register(1, "P-CSCF IPv6 Address Request");
        register(2, "IM CN Subsystem Signaling Flag");
        register(3, "DNS Server IPv6 Address Request");
        register(4, "Not Supported");
        register(5, "MS Support of Network Requested Bearer Control indicator)");
        register(6, "Reserved");
        register(7, "DSMIPv6 Home Agent Address Request");
        register(8, "DSMIPv6 Home Network Prefix Request");
        register(9, "DSMIPv6 IPv4 Home Agent Address Request");
        // Values 10 and 11 carry request meanings here, where the downlink map lists them as
        // Reserved.
        register(10, "IP address allocation via NAS signalling");
        register(11, "IPv4 address allocation via DHCPv4");
        register(12, "P-CSCF IPv4 Address Request");
        register(13, "DNS Server IPv4 Address Request");
        register(14, "MSISDN Request");
        register(15, "IFOM-Support-Request");
        register(16, "IPv4 Link MTU Request");
        register(17, "MS support of Local address in TFT indicator");
        register(18, "P-CSCF Re-selection support");
        register(19, "NBIFOM request indicator");
        register(20, "NBIFOM mode");
        registerInterval(0xFF00, 0xFFFF, "Reserved for operator specific use."); // 65280 - 65535
    }
}
