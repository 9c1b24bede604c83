/*
 * Maps a one-bit value to text: 0 reports A5/2 as not available, and 1 is labelled as not used.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class A52AlgorithmSupportedDecoder extends ValueMapDecoder {

    public A52AlgorithmSupportedDecoder() {
        register(0, "encryption algorithm A5/2 not available");
        register(1, "Not used. This value was allocated in earlier versions of the protocol");
    }

}
