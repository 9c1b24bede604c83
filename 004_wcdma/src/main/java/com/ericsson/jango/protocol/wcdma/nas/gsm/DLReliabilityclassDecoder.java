/*
 * Maps reliability class values 0 to 7 to text describing which layers acknowledge and whether
 * data is protected; 0 and 7 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLReliabilityclassDecoder extends ValueMapDecoder {

    public DLReliabilityclassDecoder() {
        register(0, "Reserved");
        register(1, "Unused. If received, it shall be interpreted as '010' (Note");
        register(2, "Unacknowledged GTP; Acknowledged LLC and RLC, Protected data");
        register(3, "Unacknowledged GTP and LLC; Acknowledged RLC, Protected data");
        register(4, "Unacknowledged GTP, LLC, and RLC, Protected data");
        register(5, "Unacknowledged GTP, LLC, and RLC, Unprotected data");
        // Value 6 has the same text as value 3.
        register(6, "Unacknowledged GTP and LLC; Acknowledged RLC, Protected data");
        register(7, "Reserved");
    }
}
