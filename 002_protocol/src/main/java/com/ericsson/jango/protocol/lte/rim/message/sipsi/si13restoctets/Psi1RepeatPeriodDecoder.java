/*
 * Maps a four-bit code to the PSI1 repeat period in multiframes, registering every one of the
 * sixteen codes so none is left without text.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Psi1RepeatPeriodDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for Psi1RepeatPeriodDecoder class. */
  public Psi1RepeatPeriodDecoder() {
    register(0, "PSI1 repeat period = 1 multiframe");
    // The period is one more than the code, so code n gives n + 1 multiframes; for example, 0
    // gives 1 and 15, the largest four-bit code, gives 16.
    register(1, "PSI1 repeat period = 2 multiframe");
    register(2, "PSI1 repeat period = 3 multiframe");
    register(3, "PSI1 repeat period = 4 multiframe");
    register(4, "PSI1 repeat period = 5 multiframe");
    register(5, "PSI1 repeat period = 6 multiframe");
    register(6, "PSI1 repeat period = 7 multiframe");
    register(7, "PSI1 repeat period = 8 multiframe");
    register(8, "PSI1 repeat period = 9 multiframe");
    register(9, "PSI1 repeat period = 10 multiframe");
    register(10, "PSI1 repeat period = 11 multiframe");
    register(11, "PSI1 repeat period = 12 multiframe");
    register(12, "PSI1 repeat period = 13 multiframe");
    register(13, "PSI1 repeat period = 14 multiframe");
    register(14, "PSI1 repeat period = 15 multiframe");
    register(15, "PSI1 repeat period = 16 multiframe");
  }
}
