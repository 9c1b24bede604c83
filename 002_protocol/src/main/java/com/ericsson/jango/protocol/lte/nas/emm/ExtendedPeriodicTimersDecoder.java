/*
 * Maps the flag value 0 or 1 to text saying whether the MS supports the extended periodic timer in
 * this domain.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ExtendedPeriodicTimersDecoder extends ValueMapDecoder {
    public ExtendedPeriodicTimersDecoder() {
        register(0, "MS does not support the extended periodic timer in this domain");
        register(1, "MS supports the extended periodic timer in this domain");
    }
}
