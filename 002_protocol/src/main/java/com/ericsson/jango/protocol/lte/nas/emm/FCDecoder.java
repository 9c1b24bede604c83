/*
 * Maps the flag value 0 or 1 to text saying whether the MS supports the E-GSM or R-GSM band.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class FCDecoder extends ValueMapDecoder {
     public FCDecoder() {
         register(0, "The MS does not support the E-GSM or R-GSM band");
         register(1, "The MS does support the E-GSM or R-GSM");
     }
 }
