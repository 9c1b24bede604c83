/*
 * Turns a one-bit support flag into text: 0 decodes to "Not Supports" and 1 to "Supports".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodecBitmapDecoder extends ValueMapDecoder {

    public CodecBitmapDecoder() {
        super();
        register(0, "Not Supports");
        register(1, "Supports");
    }
}
