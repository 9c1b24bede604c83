/*
 * Maps 0 to the not-supported text and 1 to the supported text for a codec bit.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodecBitmapDecoder extends ValueMapDecoder {


    public CodecBitmapDecoder() {
            register(0, "Not Supports");
            register(1, "Supports");
        }

}
