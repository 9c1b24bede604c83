/*
 * Maps a one-bit flag that says whether the MS supports the extended periodic timer in this
 * domain: 0 for no, 1 for yes.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ExtendedPeriodicTimersDecoder extends ValueMapDecoder {

  public ExtendedPeriodicTimersDecoder() {
    register(0, "MS does not support the extended periodic timer in this domain");
    register(1, "MS supports the extended periodic timer in this domain");

  }
}
