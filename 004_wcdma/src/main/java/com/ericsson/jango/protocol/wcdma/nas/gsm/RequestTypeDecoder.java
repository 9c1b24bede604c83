/*
 * Maps request type codes to text. Codes 1 and 3 share the initial request label through one
 * constant.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RequestTypeDecoder extends ValueMapDecoder{

	private static final String INITIAL_REQUEST = "Initial request";

	public RequestTypeDecoder() {
		register(1, INITIAL_REQUEST);
		register(2, "Handover");
		register(3, INITIAL_REQUEST);
		register(4, "Emergency");
	}

}
