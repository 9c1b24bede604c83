/*
 * Labels values 0 to 11 exactly as AccessTechnologyTypeDecoder does, but registers 12 to 15 as one
 * interval with a shared reserved-or-unknown label instead of individual entries.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AdditionnalAccessTechnologyTypeDecoder extends ValueMapDecoder {
	public AdditionnalAccessTechnologyTypeDecoder() {
		register(0, "GSM P");
		register(1, "GSM E --note that GSM E covers GSM P");
		register(2, "GSM R --note that GSM R covers GSM E and GSM P");
		register(3, "GSM 1800");
		register(4, "GSM 1900");
		register(5, "GSM 450");
		register(6, "GSM 480");
		register(7, "GSM 850");
		register(8, "GSM 750");
		register(9, "GSM T 380");
		register(10, "GSM T 410");
		register(
				11,
				"This value was allocated in an earlier version of the protocol and shall not be used.");
		registerInterval(12, 15, "reserved or unknown");
	}
}
