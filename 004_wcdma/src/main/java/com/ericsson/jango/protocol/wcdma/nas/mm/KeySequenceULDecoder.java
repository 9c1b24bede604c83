package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class KeySequenceULDecoder extends ValueMapDecoder {

  public KeySequenceULDecoder() {
    // Possible values for the ciphering key sequence number
    // No key is available (MS to network)

    registerInterval(0, 6, "Possible values for the ciphering key sequence number");
    // In the uplink direction, 7 means no key is available.
    register(7, "No key is available (MS to network)");

  }
}
