/*
 * Maps code 1 to the high layer protocol profile label; this is the only registered value.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PresentationmethodofprotocolDecoder extends ValueMapDecoder {
	public PresentationmethodofprotocolDecoder() {
		super();
		register(1, "High layer protocol profile (without specification of attributes)");
	}
}
