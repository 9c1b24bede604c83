/*
 * Decoder used for downlink: values 0 to 6 share one label, and 7 is reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class KeySequenceDLDecoder extends ValueMapDecoder {

  public KeySequenceDLDecoder() {

    registerInterval(0, 6, "Possible values for the ciphering key sequence number");
    register(7, "Reserved (network to MS)");
  }
}
