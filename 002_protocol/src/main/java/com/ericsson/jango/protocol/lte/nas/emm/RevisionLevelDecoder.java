/*
 * Maps revision levels 0 to 3 to text: 0 is reserved for GSM phase 1, 1 is GSM phase 2 and 2 is
 * R99 or later. Level 3 is reserved, and its text also states the rule the network falls back on.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionLevelDecoder extends ValueMapDecoder {

	public RevisionLevelDecoder() {
		register(0, "Reserved for GSM phase 1");
		register(1, "Used by GSM phase 2 mobile stations");
		register(2,
				"Used by mobile stations supporting R99 or later versions of the protocol");
		register(3,
				"Reserved for future use. If the network receives a revision level specified as 'reserved for future use', then it shall use the highest revision level supported by the network.");
	}

}
