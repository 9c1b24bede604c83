/*
 * Maps the flag value 0 to "GIA/6 not available" and 1 to "available".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class GIA6Decoder extends ValueMapDecoder {
     public GIA6Decoder() {
         register(0, "integrity algorithm GIA/6 not available");
         register(1, "integrity algorithm GIA/6 available");
     }
 }
