/*
 * Maps the flag value 0 or 1 to text saying whether the mobile station supports the extended
 * protocol configuration options IE.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EpcoIeIndicatorDecoder extends ValueMapDecoder {
    public EpcoIeIndicatorDecoder() {
        register(0, "used by a mobile station not supporting extended protocol configuration options IE");
        register(1, "used by a mobile station supporting extended protocol configuration options IE");
    }
}
