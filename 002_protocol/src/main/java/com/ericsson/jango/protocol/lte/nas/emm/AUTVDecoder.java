/*
 * Registers texts for values 0 and 1; the text for 0 is split over two string literals joined with
 * +.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AUTVDecoder extends ValueMapDecoder {

    public AUTVDecoder() {
        register(0, "no additional information. If received it shall be interpreted as request for combined attach"
                + " or combined tracking area updating.");
        register(1, "SMS only");
    }

}
