/*
 * Maps 0 and 1 to whether MSs in the cell must not or must apply the IMSI attach and detach
 * procedure.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ATTDecoder extends ValueMapDecoder {

	public ATTDecoder() {
		register(0,
				"MSs in the cell are not allowed to apply IMSI attach and detach procedure");
		register(1,
				"MSs in the cell shall apply IMSI attach and detach procedure");
	}
}
