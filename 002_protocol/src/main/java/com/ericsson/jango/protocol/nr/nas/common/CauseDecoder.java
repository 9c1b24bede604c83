/*
 * Maps cause values 0, 1 and 2 to S-NSSAI availability texts for display; the class is visible
 * only within this package.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CauseDecoder extends ValueMapDecoder {

  public CauseDecoder() {
    register(0, "S-NSSAI not available in the current PLMN or SNPN");
    register(1, "S-NSSAI not available in the current registration area");
    register(2, "Network slice specific authentication and authorization pending for the S-NSSAI");
  }

}
