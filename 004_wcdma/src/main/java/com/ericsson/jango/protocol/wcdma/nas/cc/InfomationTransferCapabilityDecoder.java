/*
 * Maps information transfer capability codes 0 to 7 to text; 4 and 6 have no entry, and neither
 * does any code above 7.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InfomationTransferCapabilityDecoder extends ValueMapDecoder {
	InfomationTransferCapabilityDecoder() {
		register(0, "speech");
		register(1, "unrestricted digital information");
		register(2, "3.1 kHz audio, ex PLMN");
		register(3, "facsimile group 3");
		register(5, "Other ITC");
		register(7 , "reserved, to be used in the network.");
	}
}
