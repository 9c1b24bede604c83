/*
 * Decodes the one-bit start ciphering flag into "No ciphering" for 0 or "Start ciphering" for 1.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SCDecoder extends ValueMapDecoder {

  public SCDecoder() {
    register(0, "No ciphering");
    register(1, "Start ciphering");
  }

}
