/*
 * Maps values 0 to 3 to labels saying whether usability of WLAN access changes, with 3 registered
 * as reserved.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccessUsableValueWlanDecoder
extends
ValueMapDecoder {
    public AccessUsableValueWlanDecoder() {
        register(0, "no change in usability of WLAN access");
        register(1, "WLAN access becomes usable");
        register(2, "WLAN access becomes unusable");
        register(3, "reserved");
    }
}
