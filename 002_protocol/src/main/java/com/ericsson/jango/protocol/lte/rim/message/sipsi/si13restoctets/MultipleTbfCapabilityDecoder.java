/*
 * Decodes a one-bit code telling whether the cell supports multiple TBF procedures, with 0 read as
 * not supported and 1 as supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MultipleTbfCapabilityDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for MultipleTbfCapabilityDecoder class. */
  public MultipleTbfCapabilityDecoder() {
    register(0, "The cell does not support multiple TBF procedures.");
    register(1, "The cell supports multiple TBF procedures.");
  }
}
