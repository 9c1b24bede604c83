/*
 * Maps a one-bit flag to text on whether SRVCC from UTRAN HSPA or E-UTRAN to GERAN/UTRAN is
 * supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SrvccToGeranUtranCapabilityDecoder extends ValueMapDecoder {

	public SrvccToGeranUtranCapabilityDecoder() {
		register(0x0, "SRVCC from UTRAN HSPA or E-UTRAN to GERAN/UTRAN not supported");
		register(0x1, "SRVCC from UTRAN HSPA or E-UTRAN to GERAN/UTRAN supported");
	}
}
