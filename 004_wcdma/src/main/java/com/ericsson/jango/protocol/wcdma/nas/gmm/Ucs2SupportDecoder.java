/*
 * Maps the UCS2 support value to text: 0 means the ME prefers the default alphabet, 1 means it has
 * no preference.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Ucs2SupportDecoder extends ValueMapDecoder {

    public Ucs2SupportDecoder() {
        register(0, "the ME has a preference for the default alphabet (defined in 3GPP TS 23.038 [8b]) over UCS2"); 
        register(1, "the ME has no preference between the use of the default alphabet and the use of UCS2");
    }
}
