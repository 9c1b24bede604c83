/*
 * Maps the extended dynamic allocation capability's values to text: 0 means not implemented and 1
 * means implemented.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GPRS_Ext_DynamicAllocationCapabilityDecoder extends ValueMapDecoder {
    public GPRS_Ext_DynamicAllocationCapabilityDecoder() {
        register(0, "not implemented");
        register(1, "implemented");
    }

}
