/*
 * Maps raw channel mode 2 values to readable labels through the inherited register table.
 * ChannelMode2Dissector attaches a fresh instance of this decoder to each Mode field it builds.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ChannelMode2Decoder  extends ValueMapDecoder {
	public ChannelMode2Decoder(){
		register(0, "signalling only");
		register(5, "speech half rate version 1");
		// Codes 193 and 195 also appear in ChannelModeDecoder, with near-identical text.
		register(193, "speech half rate version 1 in VAMOS mode ");
		register(37, "speech half rate version 2");	
		register(69, "speech half rate version 3");	
		register(195, "speech half rate version 3 in VAMOS mode ");	
		register(133, "speech half rate version 4");	
		register(70, "speech half rate version 6");	
		register(15, "data, 6.0 kbit/s radio interface rate");
		register(23, "data, 3.6 kbit/s radio interface rate");
	}
}
