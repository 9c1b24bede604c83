/*
 * Maps the CSMT flag to text; only 0 and 1 are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CSMTDecoder extends ValueMapDecoder{

  public CSMTDecoder() {
    register(0, "No additional information.");
    register(1, "CS fallback mobile terminating call");
  }
}
