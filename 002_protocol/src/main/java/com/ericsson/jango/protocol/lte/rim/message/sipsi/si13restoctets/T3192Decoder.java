/*
 * Maps a three-bit code to a time in milliseconds, where the values do not rise with the code.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class T3192Decoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for T3192Decoder class. */
  public T3192Decoder() {
    register(0, "500 ms");
    register(1, "1000 ms");
    register(2, "1500 ms");
    // Codes 0 to 2 give 500 × (n + 1) ms, code 3 gives 0 ms, and codes 4 to 7 give 40 × (n - 2)
    // ms; for example, 6 gives 160 ms.
    register(3, "0 ms");
    register(4, "80 ms");
    register(5, "120 ms");
    register(6, "160 ms");
    register(7, "200 ms");
  }
}
