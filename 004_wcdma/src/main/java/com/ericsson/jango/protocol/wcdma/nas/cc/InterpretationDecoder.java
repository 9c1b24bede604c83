/*
 * Maps interpretation codes to text. Only 4 has a meaning, and registerInterval marks the ranges
 * on either side of it as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InterpretationDecoder extends ValueMapDecoder {

  public InterpretationDecoder() {
    registerInterval(0, 3, "reserved");
    register(4, "First (primary or only) high layer characteristics identification (in octet 4) to be used in the call");
    registerInterval(5, 7, "reserved.");
  }

}
