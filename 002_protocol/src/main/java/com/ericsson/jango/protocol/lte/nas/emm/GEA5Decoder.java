/*
 * Maps the flag value 0 to "GEA/5 not available" and 1 to "available".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class GEA5Decoder extends ValueMapDecoder {
     public GEA5Decoder() {
         register(0, "encryption algorithm GEA/5 not available");
         register(1, "encryption algorithm GEA/5 available");
     }
 }
