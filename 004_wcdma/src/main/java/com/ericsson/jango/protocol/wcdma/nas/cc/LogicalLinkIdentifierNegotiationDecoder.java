/*
 * Holds the same two entries as LogicalLinkIdentifierDecoder, differing only in the spacing of the
 * text for code 0.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class LogicalLinkIdentifierNegotiationDecoder extends ValueMapDecoder {

  public LogicalLinkIdentifierNegotiationDecoder() {
    register(0, "Default, LLI = 256 only");
    register(1, "Full protocol negotiation");
  }

}
