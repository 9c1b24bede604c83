/*
 * Maps service type codes to labels. The registered codes are 1, 2, 4, 8, 9, 10 and 11, and codes
 * 3, 5, 6 and 7 get no label here.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ServiceTypeDecoder extends ValueMapDecoder {
    public ServiceTypeDecoder() {

      register(0x01, "MO call establishment or packet mode connection establishment");
      register(0x02, "Emergency call establishment");
      register(0x04, "Short message service");
      register(0x08, "Supplementary service activation");
      register(0x09, "Voice group call establishment");
      register(0x0a, "Voice broadcast call establishment");
      register(0x0b, "Location Services (NOTE)");
    	}
  }
