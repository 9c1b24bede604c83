/*
 * Decodes a one-bit code telling whether the network supports the PACKET SI STATUS message, with 0
 * for not supported and 1 for supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SiStatusIndDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for SiStatusIndDecoder class. */
  public SiStatusIndDecoder() {
    register(0, "The network does not support the PACKET SI STATUS message;");
    register(1, "The network supports the PACKET SI STATUS message.");
  }
}
