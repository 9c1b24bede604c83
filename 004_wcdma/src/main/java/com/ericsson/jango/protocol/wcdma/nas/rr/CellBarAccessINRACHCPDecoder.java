/*
 * Maps 0x00 to "The cell is not barred" and 0x01 to "The cell is barred".
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CellBarAccessINRACHCPDecoder extends ValueMapDecoder {

	public CellBarAccessINRACHCPDecoder() {
		register(0x00, "The cell is not barred");
		register(0x01, "The cell is barred");
	}
}
