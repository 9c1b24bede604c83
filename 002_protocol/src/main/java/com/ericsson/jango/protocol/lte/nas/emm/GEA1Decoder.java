/*
 * Maps the flag value 0 to "GEA/1 not available". Value 1 is labelled as not used, not as
 * available.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class GEA1Decoder extends ValueMapDecoder {
     public GEA1Decoder() {
         register(0, "encryption algorithm GEA/1 not available");
         register(1, "Not used. This value was allocated in earlier versions of the protocol");
     }
 }
