/*
 * Maps the one-bit TDI flag to text saying whether tear down was requested.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TDIFlagDecoder  extends ValueMapDecoder {

	public TDIFlagDecoder() {
		register(0, "tear down not requested");
		register(1, "tear down requested");
	}

}
