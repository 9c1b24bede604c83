/*
 * Maps the 2-bit adjustment: 0, 1 and 2 mean no adjustment, one hour or two hours, and 3 is
 * reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DaylightSavingTimeValueDecoder extends ValueMapDecoder{

  public DaylightSavingTimeValueDecoder() {

    register(0, "No adjustment");
    register(1,"+1 hour adjustment");
    register(2, "+2 hours adjustment");
    register(3, "Reserved");
    
  }
}
