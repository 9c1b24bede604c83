/*
 * Maps a two-bit code to a network mode of operation, where 0, 1 and 2 give modes I, II and III.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NmoDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for NmoDecoder class. */
  public NmoDecoder() {
    register(0, "Network Mode of Operation I");
    register(1, "Network Mode of Operation II");
    register(2, "Network Mode of Operation III");
    // With code 3 registered as reserved, all four two-bit codes have a text.
    register(3, "Reserved.");
  }
}
