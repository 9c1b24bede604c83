/*
 * Maps codes 0 to 3 to DTM GPRS multislot class text, where 1, 2 and 3 name classes 5, 9 and 11.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DTM_GPRS_MultiSlotClassDecoder extends ValueMapDecoder{

	public DTM_GPRS_MultiSlotClassDecoder(){
		
		register(0, "Unused. If received, the network shall interpret this as 01");
		register(1, "Multislot class 5 supported");
		register(2, "Multislot class 9 supported");
		register(3, "Multislot class 11 supported");
		
	}

}
