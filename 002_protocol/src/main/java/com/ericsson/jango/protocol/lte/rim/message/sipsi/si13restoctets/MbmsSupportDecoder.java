/*
 * Decodes a one-bit code for MBMS support in the cell, giving a sentence for 0, not supported, and
 * for 1, supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MbmsSupportDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for MbmsSupportDecoder class. */
  public MbmsSupportDecoder() {
    register(0, "The cell does not support MBMS.");
    register(1, "The cell supports MBMS.");
  }
}
