/*
 * Maps detach code 0 to normal detach and code 1 to power switched off.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PoweroffDecoder extends ValueMapDecoder {
    public PoweroffDecoder() {
        register(0, "normal detach");
        register(1, "power switched off");
    }
}
