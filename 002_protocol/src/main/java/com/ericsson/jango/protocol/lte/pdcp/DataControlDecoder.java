/*
 * Maps value 0 to the label "Control PDU" and 1 to "Data PDU" through the value-map registry.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DataControlDecoder extends ValueMapDecoder implements IDecoder {

  public DataControlDecoder() {
    register(0, "Control PDU");
    register(1, "Data PDU");
  }
}
