/*
 * Maps a one-bit value to text, 0 for A5/3 not available and 1 for available, the reverse of the
 * A5/1 mapping.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A53AlgorithmSupportedDecoder extends ValueMapDecoder {

    public A53AlgorithmSupportedDecoder() {
        register(0, "encryption algorithm A5/3 not available");
        register(1, "encryption algorithm A5/3 available");
    }

}
