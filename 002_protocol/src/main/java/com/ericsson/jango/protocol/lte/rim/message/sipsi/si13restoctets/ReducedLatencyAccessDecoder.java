/*
 * Decodes a one-bit code telling whether the cell supports one phase access requests from reduced
 * latency mobile stations, with 0 for not supported and 1 for supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ReducedLatencyAccessDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for ReducedLatencyAccessDecoder class. */
  public ReducedLatencyAccessDecoder() {
    register(0, "The cell does not support One Phase Access Request by Reduced Latency MS.");
    register(1, "The cell supports One Phase Access Request by Reduced Latency MS.");
  }
}
