package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps suspension cause codes 0 through 6 to their text, such as 1 to "Location Area Update" and 6
 * to "DTM not supported in the cell". Other codes have no registered text here.
 */
class SuspensionCauseDecoder extends ValueMapDecoder {

  public SuspensionCauseDecoder() {
    register(0, "Emergency call, mobile originating call or call re-establishment");
    register(1, "Location Area Update");
    register(2, "MO Short message service");
    register(3, "Other procedure which can be completed with an SDCCH");
    register(4, "MO Voice broadcast or group call");
    register(5, "Mobile terminating CS connection");
    register(6, "DTM not supported in the cell");
  }

}
