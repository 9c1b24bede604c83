/*
 * Maps revision level values 0 to 3 to their labels.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionLevelDecoder extends ValueMapDecoder {
    RevisionLevelDecoder() {
      register(0, "Reserved for GSM phase 1");
      register(1, "Used by GSM phase 2 mobile stations");
      register(2, "Used by mobile stations supporting R99 or later versions of the protocol");
      // The label for 3 is one string joined from three literals, with a CR LF pair after each of
      // the first two.
      register(3, "Reserved for future use. If the network receives a revision level specified as\r\n" + 
      												"'reserved for future use', then it shall use the highest revision level supported\r\n" + 
      												"by the network.");
    }
  }
