/*
 * Maps the CSMO flag to text; only 0 and 1 are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CSMODecoder extends ValueMapDecoder{

  public CSMODecoder() {
    register(0, "No additional information");
    register(1, "CS fallback mobile originating call");
  }
}
