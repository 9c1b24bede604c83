/*
 * Decodes a one-bit code telling whether SPLIT_PG_CYCLE is supported on CCCH in this cell, with 0
 * for no and 1 for yes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SpgcCcchSupDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for SpgcCcchSupDecoder class. */
  public SpgcCcchSupDecoder() {
    register(0, "SPLIT_PG_CYCLE is not supported on CCCH in this cell;");
    register(1, "SPLIT_PG_CYCLE is supported on CCCH in this cell.");
  }
}
