/*
 * Maps a one-bit flag to text saying whether location request notification via the CS domain is
 * supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LCSVAcapabilityDecoder extends ValueMapDecoder {

    public LCSVAcapabilityDecoder() {
        register(0, "location request notification via CS domain not supported");
        register(1, "location request notification via CS domain supported");
    }

}
