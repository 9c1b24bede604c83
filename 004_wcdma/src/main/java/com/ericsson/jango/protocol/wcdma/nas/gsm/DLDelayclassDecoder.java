/*
 * Maps the delay class values 0 to 7 to text; the interval 5–6 reuses the class 4 best-effort
 * text, and 0 and 7 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLDelayclassDecoder extends ValueMapDecoder {

    public DLDelayclassDecoder() {
        register(0, "Reserved");
        register(1, "Delay class 1");
        register(2, "Delay class 2");
        register(3, "Delay class 3");
        register(4, "Delay class 4 (best effort)");
        registerInterval(5, 6, "Delay class 4 (best effort)");
        register(7, "Reserved");
    }
}
