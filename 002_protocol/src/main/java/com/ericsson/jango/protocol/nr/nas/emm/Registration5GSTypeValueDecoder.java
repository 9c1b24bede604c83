/*
 * Maps registration type values to text for 1 to 4 and 7; no entries are registered for 0, 5 or 6.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Registration5GSTypeValueDecoder extends ValueMapDecoder {

	public Registration5GSTypeValueDecoder() {
		register(1, "Initial registration");
		register(2, "Mobility registration updating");
		register(3, "Periodic registration updating");
		register(4, "Emergency registration");
		register(7, "Reserved");
	}

}
