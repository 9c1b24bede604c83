/*
 * Maps codes 0 to 3 to rate adaption methods: V.120, H.223 with H.245, PIAFS, and reserved for 3.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OtherRateAdaptionDecoder extends ValueMapDecoder {

	OtherRateAdaptionDecoder() {
		register(0, "according to ITU-T Rec. V.120 [61]"); //$NON-NLS-1$
		register(1, "according to ITU-T Rec. H.223 [146] and ITU-T Rec. H.245 [119]"); //$NON-NLS-1$
		register(2, "PIAFS"); //$NON-NLS-1$
		register(3, "reserved"); //$NON-NLS-1$
	}

}
