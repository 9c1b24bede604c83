/*
 * Maps a one-bit flag to text saying whether network initiated MO CM connection requests are
 * supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CMSPDecoder extends ValueMapDecoder {

    public CMSPDecoder() {
        register(0, "\"Network initiated MO CM connection request\" not supported");
        register(1, "\"Network initiated MO CM connection request\" supported for at least one CM protocol");
    }

}
