/*
 * Maps a four-bit code to a value in decibels, registering all sixteen codes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PbDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PbDecoder class. */
  public PbDecoder() {
    register(0, "0 dB");
    // Each step lowers the value by 2 dB, so code n gives -2 × n dB; for example, 5 gives -10 dB
    // and 15 gives -30 dB.
    register(1, "-2 dB");
    register(2, "-4 dB");
    register(3, "-6 dB");
    register(4, "-8 dB");
    register(5, "-10 dB");
    register(6, "-12 dB");
    register(7, "-14 dB");
    register(8, "-16 dB");
    register(9, "-18 dB");
    register(10, "-20 dB");
    register(11, "-22 dB");
    register(12, "-24 dB");
    register(13, "-26 dB");
    register(14, "-28 dB");
    register(15, "-30 dB");
  }
}
