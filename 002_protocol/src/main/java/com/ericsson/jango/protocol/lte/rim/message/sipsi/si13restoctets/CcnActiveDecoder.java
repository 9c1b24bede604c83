/*
 * Decodes a one-bit code telling whether CCN is enabled in the cell, with 0 for disabled and 1 for
 * enabled, registered in the constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class CcnActiveDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for CcnActiveDecoder class. */
  public CcnActiveDecoder() {
    register(0, "CCN is disabled in the cell.");
    register(1, "CCN is enabled in the cell.");
  }
}
