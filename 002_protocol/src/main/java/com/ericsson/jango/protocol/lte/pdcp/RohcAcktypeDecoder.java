/*
 * Names the ROHC acknowledgement types 0 to 3: ACK, NACK and STATIC-NACK, with 3 reserved.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RohcAcktypeDecoder extends ValueMapDecoder implements IDecoder {

  public RohcAcktypeDecoder() {
    this.register(0, "ACK");
    this.register(1, "NACK");
    this.register(2, "STATIC-NACK");
    this.register(3, "RESERVED");
  }
}
