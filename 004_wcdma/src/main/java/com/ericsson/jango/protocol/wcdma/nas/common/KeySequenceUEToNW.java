/*
 * Texts for the UE-to-network key sequence: 0 to 6 appear as digits, while 7 means no key is
 * available.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class KeySequenceUEToNW extends ValueMapDecoder {

    public KeySequenceUEToNW() {
        register(0, "0");
        register(1, "1");
        register(2, "2");
        register(3, "3");
        register(4, "4");
        register(5, "5");
        register(6, "6");
        register(7, "no key is available");
    }

}
