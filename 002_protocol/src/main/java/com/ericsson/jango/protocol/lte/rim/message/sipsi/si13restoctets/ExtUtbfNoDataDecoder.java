/*
 * Maps a one-bit code to whether a mobile station must fill an allocated uplink radio block with a
 * PACKET UPLINK DUMMY CONTROL BLOCK when it has nothing else to send.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ExtUtbfNoDataDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for ExtUtbfNoDataDecoder class. */
  public ExtUtbfNoDataDecoder() {
    // With 0 the dummy block is mandatory; with 1, the mobile station may refrain from sending it.
    register(0, " The mobile station shall send a PACKET  UPLINK DUMMY CONTROL BLOCK message when there is no other "
        + "RLC/MAC block ready to send in an uplink radio block allocated by the network.");
    register(1, " The mobile station may refrain from sending a PACKET UPLINK DUMMY CONTROL BLOCK message when there "
        + "is no other RLC/MAC block ready to send in an uplink radio block allocated by the network.");
  }
}
