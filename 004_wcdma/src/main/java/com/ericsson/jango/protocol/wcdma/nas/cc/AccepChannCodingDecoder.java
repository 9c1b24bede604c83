/*
 * Maps a 4-bit field to a three-part acceptability label. Bit 3 sets the TCH/F14.4 text, bit 1 the
 * TCH/F9.6 text and bit 0 the TCH/F4.8 text. Bit 2 does not change the text, so 0b0101 gives the
 * same label as 0b0001, and 0b1110 the same as 0b1010. All sixteen values are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccepChannCodingDecoder extends ValueMapDecoder {

    AccepChannCodingDecoder() {
        register(0b0000, "TCH/F14.4 not acceptable	TCH/F9.6 not acceptable	TCH/F4.8 not acceptable");
        register(0b0001, "TCH/F14.4 not acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 acceptable");
        register(0b0010, "TCH/F14.4 not acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 not acceptable");
        register(0b0011, "TCH/F14.4 not acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 acceptable");
        register(0b0100, "TCH/F14.4 not acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 not acceptable");
        register(0b0101, "TCH/F14.4 not acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 acceptable");
        register(0b0110, "TCH/F14.4 not acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 not acceptable");
        register(0b0111, "TCH/F14.4 not acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 acceptable");
        register(0b1000, "TCH/F14.4 acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 not acceptable");
        register(0b1001, "TCH/F14.4 acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 acceptable");
        register(0b1010, "TCH/F14.4 acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 not acceptable");
        register(0b1011, "TCH/F14.4 acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 acceptable");
        register(0b1100, "TCH/F14.4 acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 not acceptable");
        register(0b1101, "TCH/F14.4 acceptable\\tTCH/F9.6 not acceptable\\tTCH/F4.8 acceptable");
        register(0b1110, "TCH/F14.4 acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 not acceptable");
        register(0b1111, "TCH/F14.4 acceptable\\tTCH/F9.6 acceptable\\tTCH/F4.8 acceptable");
    }
}
