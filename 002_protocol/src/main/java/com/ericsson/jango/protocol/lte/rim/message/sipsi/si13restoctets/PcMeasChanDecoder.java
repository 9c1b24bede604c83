/*
 * Decodes a one-bit channel choice, mapping 0 to BCCH and 1 to PDCH, both registered in the
 * constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PcMeasChanDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PcMeasChanDecoder class. */
  public PcMeasChanDecoder() {
    register(0, "BCCH");
    register(1, "PDCH");
  }
}
