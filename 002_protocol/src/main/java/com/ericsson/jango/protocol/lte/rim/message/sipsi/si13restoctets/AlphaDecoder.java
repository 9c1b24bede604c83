/*
 * Turns a four-bit alpha code into text, giving a numeric value for codes 0 to 10 and marking the
 * rest of the four-bit range reserved.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AlphaDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for AlphaDecoder class. */
  public AlphaDecoder() {
    // Each code n maps to a = n / 10, so 7 gives a = 0.7 and 10 gives a = 1.0.
    register(0, "a = 0.0");
    register(1, "a = 0.1");
    register(2, "a = 0.2");
    register(3, "a = 0.3");
    register(4, "a = 0.4");
    register(5, "a = 0.5");
    register(6, "a = 0.6");
    register(7, "a = 0.7");
    register(8, "a = 0.8");
    register(9, "a = 0.9");
    register(10, "a = 1.0");
    // One shared text covers codes 11 to 15, so all sixteen four-bit codes have a description; for
    // example, 12 reads as reserved.
    registerInterval(11, 15, "reserved");
  }
}
