/*
 * Maps the 2-bit location updating type: normal, periodic, IMSI attach, and 3 as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LUTDecoder extends ValueMapDecoder {
  
  public LUTDecoder() {
    register(0, "Normal location updating");
    register(1, "Periodic updating");
    register(2, "IMSI attach");
    register(3, "Reserved");
  
  }
}
