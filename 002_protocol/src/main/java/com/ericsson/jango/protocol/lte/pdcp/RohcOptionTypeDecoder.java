/*
 * Maps ROHC option types 0 to 15 to names. Values 1 to 7 name specific options, while 0 and 8 to
 * 15 share the UNKNOWN label.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RohcOptionTypeDecoder extends ValueMapDecoder {

  private static final String UNKNOWN = "UNKNOWN";

  public RohcOptionTypeDecoder() {
    this.register(0, UNKNOWN);
    this.register(1, "CRC");
    this.register(2, "REJECT");
    this.register(3, "SN-NOT-VALID");
    this.register(4, "SN");
    this.register(5, "CLOCK");
    this.register(6, "JITTER");
    this.register(7, "LOSS");
    this.registerInterval(8, 15, UNKNOWN);
  }

}
