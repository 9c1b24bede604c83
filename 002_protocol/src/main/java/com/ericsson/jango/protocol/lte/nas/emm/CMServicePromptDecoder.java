/*
 * Registers texts for values 0 and 1; the escaped quotes put quotation marks around the named
 * request in the text.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CMServicePromptDecoder extends ValueMapDecoder {

    public CMServicePromptDecoder() {
        register(0, "\"Network initiated MO CM connection request\" not supported");
        register(1, "\"Network initiated MO CM connection request\" supported for at least one CM protocol");
    }

}
