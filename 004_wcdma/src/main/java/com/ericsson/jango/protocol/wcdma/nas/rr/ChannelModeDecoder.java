/*
 * Maps channel mode codes to labels for ChannelModeDissector's Mode field. Speech codes sit at 1,
 * 33, 65, 129 to 131 and 193 to 197, and data codes at the low values and at 97 to 103. Code 0
 * means signalling only, and values that are not listed get no entry here.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ChannelModeDecoder extends ValueMapDecoder {
	public ChannelModeDecoder() {
		register(0, "signalling only");

		register(1, "speech full rate or half rate version 1");
		register(193, "speech full rate or half rate version 1 in VAMOS mode ");
		register(33, "speech full rate or half rate version 2");
		register(194, "speech full rate or half rate version 2 in VAMOS mode ");
		register(65, "speech full rate or half rate version 3");
		register(195, "speech full rate or half rate version 3 in VAMOS mode");
		register(129, "speech full rate or half rate version 4");
		register(130, "speech full rate or half rate version 5");
		register(197, "speech full rate or half rate version 5 in VAMOS mode ");
		register(131, "speech full rate or half rate version 6");

		// Codes 97 to 103 pair a downlink rate with a second rate; for example, 97 is 43.5
		// downlink plus 14.5 and 103 is 14.5 downlink plus 43.5.
		register(97, "data, 43.5 kbit/s (downlink)+14.5 kbps");
		register(98, "data, 29.0 kbit/s (downlink)+14.5 kbps");
		register(100, "data, 43.5 kbit/s (downlink)+29.0 kbps");

		register(103, "data, 14.5 kbit/s (downlink)+43.5 kbps");
		register(101, "data, 14.5 kbit/s (downlink)+29.0 kbps");
		register(102, "data, 29.0 kbit/s (downlink)+43.5 kbps");

		register(39, "data, 43.5 kbit/s radio interface rate");
		register(99, "data, 32.0 kbit/s radio interface rate");
		register(67, "data, 29.0 kbit/s radio interface rate");
		register(15, "data, 14.5 kbit/s radio interface rate");
		register(3, "data, 12.0 kbit/s radio interface rate");
		register(11, "data, 6.0 kbit/s radio interface rate");
		register(19, "data, 3.6 kbit/s radio interface rate");

		// Code 16 is the only transparent bearer code. Its label ends in a space, as do several
		// VAMOS labels, so any text comparison must include that space.
		register(16, "data, 64.0 kbit/s Transparent Data Bearer ");
	}
}
