/*
 * Maps layer 1 identity codes to text: only 1 means octet identifier, and 0, 2 and 3 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Layer1IDDecoder extends ValueMapDecoder {
  Layer1IDDecoder() {
    register(0, "reserved");
    register(1, "octet identifier");
    registerInterval(2, 3, "reserved");
  }
}
