/*
 * Maps a two-bit code to how SI2n is supported: not at all, on PACCH only, or on PACCH with
 * broadcast on BCCH for 2 or on BCCH Ext for 3.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Si2nSupportDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for Si2nSupportDecoder class. */
  public Si2nSupportDecoder() {
    register(0, "SI2n is not supported");
    register(1, "SI2n is supported on PACCH");
    register(2, "SI2n is supported on PACCH and broadcast on BCCH");
    register(3, "SI2n is supported on PACCH and broadcast on BCCH Ext.");
  }
}
