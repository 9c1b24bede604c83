/*
 * Maps layer 2 identity codes to text: only 2 means octet identifier, and 0, 1 and 3 are reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Layer2IDDecoder extends ValueMapDecoder {
  Layer2IDDecoder() {
    registerInterval(0, 1, "reserved");
    register(2, "octet identifier");
    register(3, "reserved");
  }
}
