/*
 * Maps SAPI values 0 to 3 to labels, with 1 and 2 both marked reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SAPIDecoder extends ValueMapDecoder {
  public SAPIDecoder() {

    register(0x00, "SAPI 0");
    register(0x01, "reserved");
    register(0x02, "reserved");
    register(0x03, "SAPI 3");
  }
}
