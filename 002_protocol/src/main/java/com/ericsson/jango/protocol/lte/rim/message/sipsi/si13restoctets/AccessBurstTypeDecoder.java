/*
 * Maps the two values of a one-bit access burst type code to text, registering both entries once
 * when the decoder is constructed.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AccessBurstTypeDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for AccessBurstTypeDecoder class. */
  public AccessBurstTypeDecoder() {
    register(0, "8-bit format shall be used");
    register(1, "11-bit format shall be used");
  }
}
