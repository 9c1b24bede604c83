/*
 * Maps every type-of-number code from 0x0 to 0x7 to a text label, so each value in that range has
 * text; 0x5 and 0x6 share "reserved".
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * decode the values of type of number
 * 
 */
class TypeOfNumDecoder extends ValueMapDecoder {
	
	TypeOfNumDecoder(){
		register(0x0, "unknown");
		register(0x1, "international number");
		register(0x2, "national number");
		register(0x3, "network specific number");
		register(0x4, "dedicated access, short code");
		register(0x5, "reserved");
		register(0x6, "reserved");
		register(0x7, "reserved for extension");
	}
}
