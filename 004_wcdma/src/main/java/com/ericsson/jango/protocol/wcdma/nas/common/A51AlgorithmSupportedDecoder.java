/*
 * Maps a one-bit value to text, where 0 means A5/1 is available and 1 means it is not.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A51AlgorithmSupportedDecoder extends ValueMapDecoder {

    public A51AlgorithmSupportedDecoder() {
        register(0, "encryption algorithm A5/1 available");
        register(1, "encryption algorithm A5/1 not available");
    }

}
