/*
 * Maps values 0 to 3 to Iu mode support and cell barring. Values 2 and 3 give the same meaning,
 * and 3 is marked as not for network use.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CBQ3Decoder extends ValueMapDecoder {

	public CBQ3Decoder() {
		register(0, "Iu mode not supported");
		register(1, "Iu mode capable MSs barred");
		register(2, "Iu mode supported, cell not barred");
		register(3, "Iu mode supported, cell not barred. The network shall not use this value");
	}
}
