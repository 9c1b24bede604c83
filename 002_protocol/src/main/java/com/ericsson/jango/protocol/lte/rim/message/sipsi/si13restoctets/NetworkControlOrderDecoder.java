/*
 * Maps a two-bit code to a network control order, NC0 to NC2, which sets who controls cell
 * re-selection and whether the mobile station sends measurement reports.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NetworkControlOrderDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for NetworkControlOrderDecoder class. */
  public NetworkControlOrderDecoder() {
    register(0, "NC0: MS controlled cell re-selection, no measurement reporting.");
    register(1, "NC1: MS controlled cell re-selection, MS sends measurement reports.");
    register(2, "NC2: Network controlled cell re-selection, MS sends measurement reports");
    // Code 3 is reserved, yet its text says a mobile station interprets it as NC0, so its meaning
    // matches code 0.
    register(3, "Reserved for future use, interpreted as NC0 by mobile station.");
  }
}
