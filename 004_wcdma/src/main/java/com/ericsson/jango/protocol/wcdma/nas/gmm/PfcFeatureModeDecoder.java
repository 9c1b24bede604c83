/*
 * Maps 0 and 1 to whether the MS supports BSS packet flow procedures; no other code is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PfcFeatureModeDecoder extends ValueMapDecoder {

    public PfcFeatureModeDecoder() {
        register(0, "MS does not support BSS packet flow procedures");
        register(1, "MS does support BSS packet flow procedures");
    }
}
