/*
 * Fallback when no direction is known: only 0 to 6 are registered, with no entry for 7.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class KeySequenceDecoder extends ValueMapDecoder {

  public KeySequenceDecoder() {

    registerInterval(0, 6, "Possible values for the ciphering key sequence number");
  }
}
