/*
 * Maps each key from 0 to 15 to a multislot class label; several keys share one label, so the text
 * alone does not give back the key.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class Ext_DTM_EGPRS_MultiSlotClassDecoder extends ValueMapDecoder {
	public Ext_DTM_EGPRS_MultiSlotClassDecoder() {
		register(0, "Multislot class 5 supported");
		register(1, "Multislot class 5 supported");
		register(2, "Multislot class 5 supported");
		register(3, "Multislot class 5 supported");
		register(4, "Multislot class 5 supported");
		register(5, "Multislot class 6 supported");
		register(6, "Multislot class 5 supported");
		register(7, "Multislot class 5 supported");
		// For example 8, 10 and 11 all give class 9, while 9 gives class 10.
		register(8, "Multislot class 9 supported");
		register(9, "Multislot class 10 supported");
		register(10, "Multislot class 9 supported");
		register(11, "Multislot class 9 supported");
		register(12, "Multislot class 11 supported");
		register(13, "Multislot class 11 supported");
		register(14, "Multislot class 11 supported");
		register(15, "Multislot class 11 supported");
	}
}
