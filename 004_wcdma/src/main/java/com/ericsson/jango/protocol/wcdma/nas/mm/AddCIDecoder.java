/*
 * Gives text for the add-CI flag: value 0 means the MS should not add CI and value 1 means it
 * should.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AddCIDecoder extends ValueMapDecoder {

	public AddCIDecoder() {
		register(0, "The MS should not add CI");
		register(1, "The MS should add CI");
	}
}
