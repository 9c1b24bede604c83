/*
 * Maps a 4-bit ciphering information code to text: 0 means no ciphering, and 1 to 15 name the
 * cipher key number used.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CipheringInformationDecoder extends ValueMapDecoder {

    public CipheringInformationDecoder() {
        register(0, "no ciphering");
        register(1, "ciphering with cipher key number 1");
        register(2, "ciphering with cipher key number 2");
        register(3, "ciphering with cipher key number 3");
        register(4, "ciphering with cipher key number 4");
        register(5, "ciphering with cipher key number 5");
        register(6, "ciphering with cipher key number 6");
        register(7, "ciphering with cipher key number 7");
        register(8, "ciphering with cipher key number 8");
        register(9, "ciphering with cipher key number 9");
        // From 10 on, the key number is written as one hex digit, so 10 reads as key A and 15 as
        // key F; GroupCipherKeyNumberDecoder writes these same codes in decimal.
        register(10, "ciphering with cipher key number A");
        register(11, "ciphering with cipher key number B");
        register(12, "ciphering with cipher key number C");
        register(13, "ciphering with cipher key number D");
        register(14, "ciphering with cipher key number E");
        register(15, "ciphering with cipher key number F");
    }

}
