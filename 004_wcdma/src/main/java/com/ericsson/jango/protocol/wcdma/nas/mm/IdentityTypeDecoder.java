/*
 * Maps identity type values 1 to 5 to names; 0 and values above 5 have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class IdentityTypeDecoder extends ValueMapDecoder {

  
  public IdentityTypeDecoder() {
    register(1, "IMSI");
    register(2, "IMEI");
    register(3, "IMEISV");
    register(4, "TMSI");
    register(5, "P-TMSI, RAI, P-TMSI signature");

  }
}
