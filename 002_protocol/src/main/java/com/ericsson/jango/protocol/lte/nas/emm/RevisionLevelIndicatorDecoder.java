/*
 * Maps the revision level indicator flag to text: 0 is for a mobile station without R99 or later
 * support, and 1 is for one that has it.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionLevelIndicatorDecoder extends ValueMapDecoder {

	public RevisionLevelIndicatorDecoder() {
		register(0,
				"used by a mobile station not supporting R99 or later versions of the protocol");
		register(1,
				"used by a mobile station supporting R99 or later versions of the protocol");
	}

}
