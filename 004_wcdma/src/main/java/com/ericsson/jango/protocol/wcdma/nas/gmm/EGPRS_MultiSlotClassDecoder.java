/*
 * Labels 1 to 45 as EGPRS multislot class N, for example 12 as class 12; 0 and 46 to 127 are
 * reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EGPRS_MultiSlotClassDecoder extends ValueMapDecoder {
	public EGPRS_MultiSlotClassDecoder() {
		register(0, "reserved.");
		for(int i = 1 ; i < 46 ; i++){
			register(i, "EGPRS MultiSlot Class "+i);
		}
		registerInterval(46, 127, "reserved");
	}
}
