/*
 * Maps 0 and 1 to whether the MS supports extended TSC sets.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Ext_TSC_SetCapabilitySupportDecoder extends ValueMapDecoder {
	public Ext_TSC_SetCapabilitySupportDecoder() {
		register(0, "The MS does not support Extended TSC sets");
		register(1, "The MS supports Extended TSC sets");
	}
}
