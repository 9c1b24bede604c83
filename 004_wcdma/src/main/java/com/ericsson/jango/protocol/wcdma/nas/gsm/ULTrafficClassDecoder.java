/*
 * Maps the uplink traffic class codes 0 to 7 to class names.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULTrafficClassDecoder extends ValueMapDecoder {
    public ULTrafficClassDecoder() {
        register(0, "Subscribed traffic class");
        register(1, "Conversational class");
        register(2, "Streaming class");
        register(3, "Interactive class");
        register(4, "Background class");
        // Codes 5 and 6 read as background class, the same as code 4, and code 7 is reserved.
        registerInterval(5, 6, "Background class");
        register(7, "Reserved");
    }
}
