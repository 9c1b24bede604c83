/*
 * Maps the DRVCC call flag; only values 0 and 1 have text.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DRVCCcallDecoder extends ValueMapDecoder {

  public DRVCCcallDecoder() {
    register(0, "No additional information.");
    register(1, "DRVCC call");

  }
}
