/*
 * Maps location codes to text. Codes 6, 8 and 9 have no entry, so only 0 to 5, 7 and 10 decode
 * here and ValueMapDecoder handles any other code.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class LocationDecoder extends ValueMapDecoder {

  public LocationDecoder() {
    register(0, "User");
    register(1, "Private network serving the local user");
    register(2, "Public network serving the local use");
    register(3, "transit network");
    register(4, "Public network serving the remote user");
    register(5, "Private network serving the remote user");
    register(7, "international network");
    register(10, "Network beyond interworking point");
  }

}
