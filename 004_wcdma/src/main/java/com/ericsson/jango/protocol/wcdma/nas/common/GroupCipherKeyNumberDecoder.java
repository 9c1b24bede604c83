/*
 * Maps a 4-bit group cipher key number to text: 0 is spare and 1 to 15 are cipher key numbers.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GroupCipherKeyNumberDecoder extends ValueMapDecoder {

    public GroupCipherKeyNumberDecoder() {
        register(0, "spare");
        register(1, "cipher key number 1");
        register(2, "cipher key number 2");
        register(3, "cipher key number 3");
        register(4, "cipher key number 4");
        register(5, "cipher key number 5");
        register(6, "cipher key number 6");
        register(7, "cipher key number 7");
        register(8, "cipher key number 8");
        register(9, "cipher key number 9");
        // Unlike CipheringInformationDecoder, codes 10 to 15 stay decimal here, so 12 reads as
        // cipher key number 12 rather than C.
        register(10, "cipher key number 10");
        register(11, "cipher key number 11");
        register(12, "cipher key number 12");
        register(13, "cipher key number 13");
        register(14, "cipher key number 14");
        register(15, "cipher key number 15");
    }

}
