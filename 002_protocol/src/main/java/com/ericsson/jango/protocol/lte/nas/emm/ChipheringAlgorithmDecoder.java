/*
 * Maps the numeric values 0x00 to 0x07 to readable EPS encryption algorithm names for a decoded
 * field, so every value a three-bit field can hold has a label; 0x02, for example, decodes to the
 * 128-EEA2 text.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ChipheringAlgorithmDecoder extends ValueMapDecoder {

    public ChipheringAlgorithmDecoder() {
        super();
        register(0x00, "EPS encryption algorithm EEA0");
        register(0x01, "EPS encryption algorithm 128-EEA1");
        register(0x02, "EPS encryption algorithm 128-EEA2");
        register(0x03, "EPS encryption algorithm 128-EEA3");
        register(0x04, "EPS encryption algorithm EEA4");
        register(0x05, "EPS encryption algorithm EEA5");
        register(0x06, "EPS encryption algorithm EEA6");
        register(0x07, "EPS encryption algorithm EEA7");
    }
}
