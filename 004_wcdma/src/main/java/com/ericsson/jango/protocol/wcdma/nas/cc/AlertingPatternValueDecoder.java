/*
 * Maps a 4-bit value to "alerting pattern N", where N is the value plus one, for 0 to 2 and 4 to
 * 8. For example, 0b0110 gives pattern 7. Values 3 and 9 to 15 are not registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AlertingPatternValueDecoder extends ValueMapDecoder {

	AlertingPatternValueDecoder() {
		register(0b0000, "alerting pattern 1");
		register(0b0001, "alerting pattern 2");
		register(0b0010, "alerting pattern 3");
		register(0b0100, "alerting pattern 5");
		register(0b0101, "alerting pattern 6");
		register(0b0110, "alerting pattern 7");
		register(0b0111, "alerting pattern 8");
		register(0b1000, "alerting pattern 9");

	}

}
