package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * PDN address type decoder.
 * 
 */
public class PdnAddressTypeDecoder extends ValueMapDecoder {
	/**
	 * These values are the switch labels in PdnAddressDissector, so changing them changes which
	 * address fields are read.
	 */
	public static final int IPV4 = 1;
	public static final int IPV6 = 2;
	public static final int IPV4V6 = 3;

    /**
     * Constructs and will initialize the decoder.
     */
    public PdnAddressTypeDecoder() {
        register(IPV4, "IPv4");
        register(IPV6, "IPv6");
        register(IPV4V6, "IPv4v6");
    }
}
