/*
 * Maps the uplink precedence class codes 0 to 7 to priority texts.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULPrecedenceClassDecoder extends ValueMapDecoder {
    public ULPrecedenceClassDecoder() {
        register(0, "Subscribed precedence");
        register(1, "High priority");
        register(2, "Normal priority");
        register(3, "Low priority");
        // Codes 4 to 6 read as normal priority, the same text as code 2.
        registerInterval(4, 6, "Normal priority");
        register(7, "Reserved");
    }
}
