/*
 * Labels 1 to 18 as ECSD multislot class N, for example 7 as class 7; 0 and 19 to 127 are
 * reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ECSD_MultiSlotClassDecoder extends ValueMapDecoder {
	public ECSD_MultiSlotClassDecoder() {
		register(0, "reserved.");
		for(int i = 1 ; i < 19 ; i++){
			register(i, "ECSD MultiSlot Class "+i);
		}
		registerInterval(19, 127, "reserved");
	}
}
