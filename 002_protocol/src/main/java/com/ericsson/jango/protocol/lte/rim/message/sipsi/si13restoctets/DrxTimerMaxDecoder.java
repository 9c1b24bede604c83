/*
 * Maps a three-bit code to a time in seconds, covering all eight codes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DrxTimerMaxDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for DrxTimerMaxDecoder class. */
  public DrxTimerMaxDecoder() {
    register(0, "0 s");
    // From code 1 upward each step doubles the time, so code n gives 2^(n-1) s; for example, 5
    // gives 16 s, while code 0 alone gives 0 s.
    register(1, "1 s");
    register(2, "2 s");
    register(3, "4 s");
    register(4, "8 s");
    register(5, "16 s");
    register(6, "32 s");
    register(7, "64 s");
  }
}
