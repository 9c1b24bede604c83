/*
 * Maps precedence class values 0 to 7 to priority text; the interval 4–6 falls back to normal
 * priority.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLPrecedenceClassDecoder extends ValueMapDecoder {

    public DLPrecedenceClassDecoder() {
        register(0, "Reserved");
        register(1, "High priority");
        register(2, "Normal priority");
        register(3, "Low priority");
        registerInterval(4, 6, "Normal priority");
        register(7, "Reserved");
    }
}
