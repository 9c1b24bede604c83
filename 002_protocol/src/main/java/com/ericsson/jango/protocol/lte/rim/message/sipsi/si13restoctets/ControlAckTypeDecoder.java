/*
 * Maps a one-bit code to a default format: 0 selects four access bursts and 1 selects an RLC/MAC
 * control block, both registered in the constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ControlAckTypeDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for ControlAckTypeDecoder class. */
  public ControlAckTypeDecoder() {
    register(0, "default format is four access bursts.");
    register(1, "default format is RLC/MAC control block.");
  }
}
