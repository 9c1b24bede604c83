/*
 * Maps the flag value 0 to "Native GUTI" and 1 to "Mapped GUTI".
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class GUTITypeDecoder extends ValueMapDecoder {
     public GUTITypeDecoder() {
         register(0, "Native GUTI");
         register(1, "Mapped GUTI");
     }
 }
