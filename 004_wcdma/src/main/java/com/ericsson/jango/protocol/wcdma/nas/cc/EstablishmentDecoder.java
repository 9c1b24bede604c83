/*
 * Decoder table that turns a coded establishment value into display text; only 0 and 1 have
 * entries.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EstablishmentDecoder extends ValueMapDecoder {
	EstablishmentDecoder() {
		register(0, "demand");
		register(1, "reserved");
	}
}
