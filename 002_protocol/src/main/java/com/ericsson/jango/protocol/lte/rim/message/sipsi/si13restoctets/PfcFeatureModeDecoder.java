/*
 * Decodes a one-bit code telling whether the network supports packet flow context procedures, with
 * 0 for not supported and 1 for supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PfcFeatureModeDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PfcFeatureModeDecoder class. */
  public PfcFeatureModeDecoder() {
    register(0, "The network does not support packet flow context procedures.");
    register(1, "The network supports packet flow context procedures.");
  }
}
