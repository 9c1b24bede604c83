/*
 * Maps RAB user type codes 0 to 8 to readable names through the inherited registration, so code 7
 * is shown as "Interactive PS".
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RabUserTypeDecoder extends ValueMapDecoder {
	
	public RabUserTypeDecoder() {
		register(0, "SRB");
		register(1, "Conversational CS Speech");
		register(2, "Conversational CS");
		register(3, "Conversational PS Speech");
		register(4, "Conversational PS");
		register(5, "Streaming CS");
		register(6, "Streaming PS");
		register(7, "Interactive PS");
		register(8, "Conversational CS Speech MultiMode");

    }
	
}
