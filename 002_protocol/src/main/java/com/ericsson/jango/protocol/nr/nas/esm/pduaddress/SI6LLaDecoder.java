package com.ericsson.jango.protocol.nr.nas.esm.pduaddress;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Converts SI6LLA to a human readable form.
 */
class SI6LLaDecoder extends ValueMapDecoder {

    /**
     * The constructor.
     */
    SI6LLaDecoder() {

        register(0, "SMF's IPv6 link local address field is absent");
        // PduAddressDissector matches this exact text, so any change here must be made there too.
        register(1, "SMF's IPv6 link local address field is present");
    }
}
