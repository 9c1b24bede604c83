/*
 * Maps values 0 to 3 to labels saying whether usability of 3GPP access changes, with 3 registered
 * as reserved.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccessUsableValue3GPPDecoder
extends
ValueMapDecoder {
    public AccessUsableValue3GPPDecoder() {
        register(0, "no change in usability of 3GPP access");
        register(1, "3GPP access becomes usable");
        register(2, "3GPP access becomes unusable");
        register(3, "reserved");
    }
}
