/*
 * Maps address type codes to labels. 1 to 4 and 129 to 132 get names, while 0 and the codes
 * covered by the two registerInterval calls read as Code unknown to Decoder.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IPCPAddressTypeDecoder extends ValueMapDecoder {

    public IPCPAddressTypeDecoder() {

        this.register(0, "Code unknown to Decoder");
        this.register(1, "IP addresses (deprecated)");
        this.register(2, "IP Compression Protocol");
        this.register(3, "IP address");
        this.register(4, "Mobile IPv4");
        this.registerInterval(5, 128, "Code unknown to Decoder");
        this.register(129, "Primary DNS server address");
        this.register(130, "Primary NBNS server address");
        this.register(131, "Secondary DNS server address");
        this.register(132, "Secondary NBNS server address");
        this.registerInterval(133, 255, "Code unknown to Decoder");
    }
}
