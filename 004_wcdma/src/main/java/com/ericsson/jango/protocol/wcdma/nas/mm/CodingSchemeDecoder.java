/*
 * Maps coding scheme values: 0 and 1 name alphabets, and 2 through 7 all read as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CodingSchemeDecoder extends ValueMapDecoder {

  public CodingSchemeDecoder() {
    register(0, "GSM default alphabet");
    register(1, "UCS2 (16 bit)");
    registerInterval(2, 7, "reserved");
  }
}
