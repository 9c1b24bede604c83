/*
 * Maps traffic class values 0 to 7 to class names; the 5–6 interval repeats the background class,
 * and 0 and 7 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLTrafficClassDecoder extends ValueMapDecoder {

    public DLTrafficClassDecoder() {
        register(0, "Reserved");
        register(1, "Conversational class");
        register(2, "Streaming class");
        register(3, "Interactive class");
        register(4, "Background class");
        registerInterval(5, 6, "Background class");
        register(7, "Reserved");
    }
}
