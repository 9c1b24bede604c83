/*
 * Maps information transfer capability codes to text using the sparse values 0, 8, 9, 16, 17 and
 * 24; any other value has no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InformationTransferCapabilityDecoder extends ValueMapDecoder {
	public InformationTransferCapabilityDecoder() {
		register(0,"Speech");
		register(8,"Unrestricted digital information");
		register(9,"Restricted digital information");
		register(16,"3.1 kHz audio");
		register(17,"Unrestricted digital information with tones/announcements");
		register(24,"Video");
	}

}
