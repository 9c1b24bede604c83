/*
 * Maps a one-bit flag to text: 0 means controlled early classmark sending is not implemented in
 * the MS, and 1 means it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ESINDDecoder extends ValueMapDecoder {

  ESINDDecoder() {
    register(0, "\"Controlled Early Classmark Sending\" option is not implemented in the MS");
    register(1, "\"Controlled Early Classmark Sending\" option is implemented in the MS");
  }

}
