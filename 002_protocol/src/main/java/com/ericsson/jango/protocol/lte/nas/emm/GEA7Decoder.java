/*
 * Maps the flag value 0 to "GEA/7 not available" and 1 to "available".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class GEA7Decoder extends ValueMapDecoder {
     public GEA7Decoder() {
         register(0, "encryption algorithm GEA/7 not available");
         register(1, "encryption algorithm GEA/7 available");
     }
 }
