/*
 * Maps 0 to not implemented and 1 to implemented for the EGPRS extended dynamic allocation
 * capability.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EGPRS_Ext_DynamicAllocationCapabilityDecoder extends ValueMapDecoder {
	public EGPRS_Ext_DynamicAllocationCapabilityDecoder() {
		register(0, "not implemented");
		register(1, "implemented");
	}
}
