/*
 * Maps the in-band/out-band negotiation bit: 0 is in-band on logical link zero, 1 is USER
 * INFORMATION messages.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InbNegDecoder extends ValueMapDecoder {
	InbNegDecoder() {
		register(0, "Negotiation is done in-band using logical link zero");
		register(1, "Negotiation is done with USER INFORMATION messages on a temporary signalling connection");
	}
}
