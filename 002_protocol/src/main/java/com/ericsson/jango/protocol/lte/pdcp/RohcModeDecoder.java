/*
 * Maps ROHC mode values 0 to 3 to display names, with 0 reserved and 1 to 3 naming the three
 * modes.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RohcModeDecoder extends ValueMapDecoder implements IDecoder {

  public RohcModeDecoder() {
    this.register(0, "RESERVED");
    this.register(1, "Unidirectional mode");
    this.register(2, "Bidirectional Optimistic mode");
    this.register(3, "Bidirectional Reliable mode");
  }
}
