/*
 * Registers texts for values 0 and 1 telling whether options indicated in classmark 3 are
 * supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CM3Decoder extends ValueMapDecoder {

    public CM3Decoder() {
        register(0, "The MS does not support any options that are indicated in CM3");
        register(1, "The MS supports options that are indicated in classmark 3 IE");
    }

}
