/*
 * Maps 0 and 1 to text saying whether offloading a PDN connection's traffic via a WLAN in S1 mode
 * is acceptable.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EutranOffloadAcceptabilityDecoder extends ValueMapDecoder {

    public EutranOffloadAcceptabilityDecoder() {
        this.register(0x0, "Offloading the traffic of the PDN connection via a WLAN when in S1 mode "
                + "is not acceptable");
        this.register(0x1, "Offloading the traffic of the PDN connection via a WLAN when in S1 mode "
                + "is acceptable");
    }
}
