/*
 * Maps the flag value 0 or 1 to text saying whether the mobile station supports GERAN network
 * sharing.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GeranNetworkSharingCapabilityDecoder extends ValueMapDecoder {
    public GeranNetworkSharingCapabilityDecoder() {
        register(0, "Mobile station does not support GERAN network sharing");
        register(1, "Mobile station supports GERAN network sharing");
    }
}
