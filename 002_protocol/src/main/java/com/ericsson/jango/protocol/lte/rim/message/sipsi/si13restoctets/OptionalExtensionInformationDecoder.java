/*
 * Decodes a one-bit presence code for optional extension information, mapping 0 to not present and
 * 1 to present.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class OptionalExtensionInformationDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for OptionalExtensionInformationDecoder class. */
  public OptionalExtensionInformationDecoder() {
    register(0, "Not present");
    register(1, "Present");
  }
}
