/*
 * Maps a three-bit code to a time in milliseconds, registering all eight codes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class T3168Decoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for T3168Decoder class. */
  public T3168Decoder() {
    register(0, "500 ms");
    // Each step adds 500 ms, so code n gives 500 × (n + 1) ms; for example, 3 gives 2000 ms.
    register(1, "1000 ms");
    register(2, "1500 ms");
    register(3, "2000 ms");
    register(4, "2500 ms");
    register(5, "3000 ms");
    register(6, "3500 ms");
    register(7, "4000 ms");
  }
}
