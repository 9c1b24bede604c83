package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for value of request type IE
 *
 */
public class RequestTypeDecoder extends ValueMapDecoder {

	private static final String INITIAL_REQUEST = "Initial request";

	public RequestTypeDecoder() {
		// Values 1 and 3 are mapped to the same string.
		register(1, INITIAL_REQUEST);
		register(2, "Handover");
		register(3, INITIAL_REQUEST);  //unused value is interpreted as "initial request"
		register(4, "Emergency");
	}
	
}
