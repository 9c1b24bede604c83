package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps status cause values; the comment below lists each in binary, matching the decimal keys.
 */
class NbifomStatusDecoder extends ValueMapDecoder {

	/*
    00000000	Accepted
    00011010	Insufficient resources
    00100101	Requested service option not subscribed
    00100010	Service option temporarily out of order
    00111111	Request rejected, unspecified
    00111001	Incorrect indication in the routing rule operation
    00111010	Unknown information in IP flow filter(s)
    01101111	Protocol error, unspecified
    10000010	Unknown routing access information
	 */

	public NbifomStatusDecoder() {
		register(0, "Accepted");
		register(26, "Insufficient resources");
		register(37, "Requested service option not subscribed");
		register(34, "Service option temporarily out of order");
		register(63, "Request rejected, unspecified");
		register(57, "Incorrect indication in the routing rule operation");
		register(58, "Unknown information in IP flow filter(s)");
		register(111, "Protocol error, unspecified");
		register(130, "Unknown routing access information");
	}

}
