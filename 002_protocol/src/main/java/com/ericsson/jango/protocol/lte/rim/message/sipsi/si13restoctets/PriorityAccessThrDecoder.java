/*
 * Maps a three-bit code to which priority levels may use packet access in the cell, covering all
 * eight codes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PriorityAccessThrDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for PriorityAccessThrDecoder class. */
  public PriorityAccessThrDecoder() {
    register(0, "packet access is not allowed in the cell;");
    // Codes 1 and 2 are spare and read as code 0, so three of the eight codes bar packet access.
    register(1, "spare, shall be interpreted as '000' (packet access not allowed);");
    register(2, "spare, shall be interpreted as '000' (packet access not allowed);");
    register(3, "packet access is allowed for priority level 1;");
    // From code 3 each step admits one more priority level, so code n allows levels 1 to n - 2;
    // for example, 5 allows levels 1 to 3.
    register(4, "packet access is allowed for priority level 1 to 2");
    register(5, "packet access is allowed for priority level 1 to 3;");
    register(6, "packet access is allowed for priority level 1 to 4;");
    // Spare code 7 reads as code 6, allowing packet access for levels 1 to 4.
    register(7, "spare, shall be interpreted as '110' (packet access allowed).");
  }
}
