/*
 * Maps the 1-bit RATC value to text: 0 allows re-attempting the procedure in A/Gb or Iu mode, and
 * 1 forbids it.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RatcValueDecoder extends ValueMapDecoder {
    public RatcValueDecoder() {
        register(0, "UE is allowed to re-attempt the procedure in A/Gb mode or Iu mode");
        register(1, "UE is not allowed to re-attempt the procedure in A/Gb mode or Iu mode");
    }
}
