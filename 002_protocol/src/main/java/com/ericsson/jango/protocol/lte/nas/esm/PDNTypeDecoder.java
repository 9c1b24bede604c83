package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * PDN type decoder.
 * 
 */
public class PDNTypeDecoder extends ValueMapDecoder {
    private static final String IPV6 = "IPv6";

    /**
     * Constructs and will initialize the decoder.
     */
    public PDNTypeDecoder() {
        register(1, "IPv4");
        register(2, IPV6);
        register(3, "IPv4v6");
        // Both 2 and 4 decode to the same IPv6 text.
        register(4, IPV6);
    }
}
