/*
 * Maps a three-bit code to the maximum allowed for counter N3102, registering all eight codes in
 * the constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PanMaxDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PanMaxDecoder class. */
  public PanMaxDecoder() {
    register(0, "maximum value allowed for counter N3102 is 4");
    // The maximum grows by 4 per code, so code n gives 4 × (n + 1); for example, 2 gives 12, and
    // 7, the largest three-bit code, gives 32.
    register(1, "maximum value allowed for counter N3102 is 8");
    register(2, "maximum value allowed for counter N3102 is 12");
    register(3, "maximum value allowed for counter N3102 is 16");
    register(4, "maximum value allowed for counter N3102 is 20");
    register(5, "maximum value allowed for counter N3102 is 24");
    register(6, "maximum value allowed for counter N3102 is 28");
    register(7, "maximum value allowed for counter N3102 is 32");
  }
}
