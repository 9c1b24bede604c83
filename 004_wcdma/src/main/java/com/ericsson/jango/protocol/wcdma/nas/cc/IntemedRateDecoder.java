/*
 * Maps intermediate rate codes 0 to 3 to text, with 0 and 1 registered as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IntemedRateDecoder extends ValueMapDecoder {
  IntemedRateDecoder() {
    register(0, "reserved");
    register(1, "reserved");
    register(2, "8 kbit/s");
    register(3, "16 kbit/s");
  }
}
