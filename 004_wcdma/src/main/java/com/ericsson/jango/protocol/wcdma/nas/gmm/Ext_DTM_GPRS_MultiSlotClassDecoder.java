/*
 * Maps the keys 0 to 15 to multislot class labels, the same table as the EGPRS variant; most keys
 * from 0 to 7 read class 5, and 5 alone gives class 6.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Ext_DTM_GPRS_MultiSlotClassDecoder extends ValueMapDecoder {
	public Ext_DTM_GPRS_MultiSlotClassDecoder() {
		register(0, "Multislot class 5 supported");
		register(1, "Multislot class 5 supported");
		register(2, "Multislot class 5 supported");
		register(3, "Multislot class 5 supported");
		register(4, "Multislot class 5 supported");
		register(5, "Multislot class 6 supported");
		register(6, "Multislot class 5 supported");
		register(7, "Multislot class 5 supported");
		register(8, "Multislot class 9 supported");
		register(9, "Multislot class 10 supported");
		register(10, "Multislot class 9 supported");
		register(11, "Multislot class 9 supported");
		// Keys 12 through 15 all give class 11.
		register(12, "Multislot class 11 supported");
		register(13, "Multislot class 11 supported");
		register(14, "Multislot class 11 supported");
		register(15, "Multislot class 11 supported");
	}
}
