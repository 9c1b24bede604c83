/*
 * Maps EPLMN values 0 and 1 to text saying whether the UE may re-attempt the procedure in an
 * equivalent PLMN.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for EPLMN value data.
 */
class EplmncValueDecoder extends ValueMapDecoder {

    public EplmncValueDecoder() {
        register(0, "UE is allowed to re-attempt the procedure in an equivalent PLMN");
        register(1, "UE is not allowed to re-attempt the procedure in an equivalent PLMN");
    }
}
