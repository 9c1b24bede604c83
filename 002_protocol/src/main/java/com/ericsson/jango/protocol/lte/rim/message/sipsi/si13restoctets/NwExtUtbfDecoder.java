/*
 * Decodes a one-bit code telling whether the network supports the extended uplink TBF mode, with 0
 * for not supported and 1 for supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NwExtUtbfDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for NwExtUtbfDecoder class. */
  public NwExtUtbfDecoder() {
    register(0, "The extended uplink TBF mode is not supported by the network.");
    register(1, "The extended uplink TBF mode is supported by the network.");
  }
}
