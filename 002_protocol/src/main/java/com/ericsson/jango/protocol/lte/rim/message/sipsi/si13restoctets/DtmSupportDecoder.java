/*
 * Decodes a one-bit code for DTM support in the cell into a sentence, with 0 for not supported and
 * 1 for supported.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DtmSupportDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for DtmSupportDecoder class. */
  public DtmSupportDecoder() {
    register(0, "The cell does not support DTM procedures.");
    register(1, "The cell supports DTM procedures.");
  }
}
