/*
 * Maps the GERAN network sharing capability's values to text: 0 means not supported and 1 means
 * supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GeranNetworkSharingCapabilityDecoder extends ValueMapDecoder {
    public GeranNetworkSharingCapabilityDecoder() {
        register(0, "MS does not support GERAN network sharing");
        register(1, "MS supports GERAN network sharing");
    }

}
