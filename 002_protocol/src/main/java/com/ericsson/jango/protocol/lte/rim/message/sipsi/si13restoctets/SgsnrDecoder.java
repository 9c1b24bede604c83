/*
 * Decodes a one-bit code for the SGSN release, where 0 means Release 98 or older and 1 means
 * Release 99 onwards.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SgsnrDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for SgsnrDecoder class. */
  public SgsnrDecoder() {
    register(0, "SGSN is Release 98 or older.");
    register(1, "SGSN is Release 99 onwards.");
  }
}
