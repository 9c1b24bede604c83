/*
 * Maps every code of the 3-bit SSC mode field, 0 through 7, to text, so any value SscModeDissector
 * reads has an entry. For example, 0x02 gives "SSC mode 2".
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SscModeDecoder extends ValueMapDecoder {
    public SscModeDecoder() {
        register(0x00,"reserved");
        register(0x01, "SSC mode 1");
        register(0x02, "SSC mode 2");
        register(0x03, "SSC mode 3");
        register(0x04, "unused; shall be interpreted as \"SSC mode 1\" if reveived by the network");
        register(0x05,"unused; shall be interpreted as \"SSC mode 2\" if reveived by the network");
        register(0x06,"unused; shall be interpreted as \"SSC mode 3\" if reveived by the network");
        register(0x07,"reserved");
    }
}
