/*
 * Maps the 1-bit odd/even indicator to text, 0 as even and 1 as odd; MobileIdentityDissector
 * installs it on its shared type.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * OddEvenIndicationDecoder for decoding odd even indication.
 */
class OddEvenIndicationDecoder extends ValueMapDecoder {

    /**
     * Constructor.
     */
    public OddEvenIndicationDecoder() {
        super();
        register(0, "even");
        register(1, "odd");
    }
}
