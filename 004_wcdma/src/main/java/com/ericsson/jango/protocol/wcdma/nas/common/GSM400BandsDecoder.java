/*
 * Maps a 2-bit band code to text: the low bit flags GSM 480 and the high bit GSM 450, so 3 means
 * both and 0 neither.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GSM400BandsDecoder extends ValueMapDecoder {

    public GSM400BandsDecoder() {
        register(0, "GSM 450/480 not supported");
        register(1, "GSM 480 supported, GSM 450 not supported");
        register(2, "GSM 450 supported, GSM 480 not supported");
        register(3, "GSM 450/480 supported");
    }

}
