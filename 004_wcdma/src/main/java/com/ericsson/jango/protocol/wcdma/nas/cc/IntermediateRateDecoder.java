/*
 * Maps intermediate rate codes 0 to 3 to text. Unlike IntemedRateDecoder, 0 reads "Not used" and 1
 * means 8 kbit/s.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class IntermediateRateDecoder extends ValueMapDecoder {

  public IntermediateRateDecoder() {
    register(0, "Not used");
    register(1, "8 kbit/s");
    register(2, "16 kbit/s");
    register(3, "32 kbit/s");
  }

}
