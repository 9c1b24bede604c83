/*
 * Gives each of the sixteen values 0 through 15 its own label, with one register call per value.
 * Unlike AdditionnalAccessTechnologyTypeDecoder, values 12 to 14 get distinct labels here, and 15
 * marks that a list of additional access technologies follows.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AccessTechnologyTypeDecoder extends ValueMapDecoder {
	public AccessTechnologyTypeDecoder() {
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
		register(12, "GSM 710");
		register(13, "GSM T 810");
		register(14, "unknown");
		register(15, "Indicates the presence of a list of Additional access technologies");
	}
}
