/*
 * Maps 0 to bit transparent and 1 to protocol sensitive mode of operation.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ModeDecoder extends ValueMapDecoder {

	ModeDecoder() {
		register(0,"Bit transparent mode of operation");
		register(1,"Protocol sensitive mode of operation");
	}
}
