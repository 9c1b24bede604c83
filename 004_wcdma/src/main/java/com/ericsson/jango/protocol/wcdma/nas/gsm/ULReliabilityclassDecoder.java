/*
 * Maps the uplink reliability class codes 0 to 7 to texts saying which layers acknowledge data and
 * whether the data is protected.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULReliabilityclassDecoder extends ValueMapDecoder {
    public ULReliabilityclassDecoder() {
        register(0, "Subscribed reliability class");
        // Code 1 is not in use, and its text tells the reader to take it as '010'.
        register(1, "Unused. If received, it shall be interpreted as '010' (Note");
        register(2, "Unacknowledged GTP; Acknowledged LLC and RLC, Protected data");
        register(3, "Unacknowledged GTP and LLC; Acknowledged RLC, Protected data");
        register(4, "Unacknowledged GTP, LLC, and RLC, Protected data");
        register(5, "Unacknowledged GTP, LLC, and RLC, Unprotected data");
        register(6, "Unacknowledged GTP and LLC; Acknowledged RLC, Protected data");
        register(7, "Reserved");
    }
}
