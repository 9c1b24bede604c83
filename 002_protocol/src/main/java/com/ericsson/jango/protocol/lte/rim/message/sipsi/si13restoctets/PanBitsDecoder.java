/*
 * Decodes a one-bit code for whether PAN bits are present, with 0 meaning absent and 1 meaning
 * present.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PanBitsDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PanBitsDecoder class. */
  public PanBitsDecoder() {
    register(0, "Not present");
    register(1, "Present");
  }
}
