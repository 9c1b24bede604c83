/*
 * Maps logical link identifier codes to text: 0 means default LLI 256 only, and 1 means full
 * protocol negotiation.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LogicalLinkIdentifierDecoder extends ValueMapDecoder {

  LogicalLinkIdentifierDecoder() {
    register(0, "Default, LLI=256 only");
    register(1, "Full protocol negotiation");
  }

}
