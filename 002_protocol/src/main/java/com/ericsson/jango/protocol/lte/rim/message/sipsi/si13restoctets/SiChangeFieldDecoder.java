/*
 * Maps a four-bit code to which system information message was updated, with codes 0 to 9 each
 * naming a message or group of messages.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SiChangeFieldDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for SiChangeFieldDecoder class. */
  public SiChangeFieldDecoder() {
    // Code 0 names no particular message, so it only signals that some SI message changed.
    register(0, "Update of unspecified SI message or SI messages;");
    register(1, "Update of SI1 message");
    register(2, "Update of SI2, SI2 bis or SI2 ter message or any instance of SI2quater messages;");
    register(3, "Update of SI3, SI4, SI7, SI8, SI16 or SI17 message;");
    register(4, "Update of SI9 message;");
    register(5, "Update of SI18 or SI20 message;");
    register(6, "Update of SI19 message; ");
    register(7, "Update of SI15 message;");
    register(8, "Update of SI2n message;");
    register(9, "Update of SI22 or SI23 message;");
    // Codes 10 to 15 share one text for an unknown SI message type, so every four-bit code has a
    // description; for example, 13 gives that shared text.
    registerInterval(10, 15, "Update of unknown SI message type;");
  }
}
