/*
 * Maps skip indicator codes to text: 0 has the no-selected-PLMN text, 6 and 7 are reserved, and
 * the interval 8 to 15 is registered with that same no-selected-PLMN text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SkipIndicatorDecoder extends ValueMapDecoder {
	
	public SkipIndicatorDecoder(){
	
		 register(0x0, "Skip Indicator without indication of selected PLMN");
		
		 // Values 1 to 5 name the broadcast PLMN that was chosen: the common PLMN, then the first
		 // to fourth additional PLMN.
		 register(0x1, "PLMN identity of the Common PLMN in the broadcast system information");
		 register(0x2, "PLMN identity of the first Additional PLMN in the broadcast system information");
		 register(0x3, "PLMN identity of the second Additional PLMN in the broadcast system information");
		 register(0x04, "PLMN identity of the third Additional PLMN in the broadcast sytem information");
		 register(0x05, "PLMN identity of the fourth Additional PLMN in the broadcast system information");
		 register(0x06, "Reserved");
		 register(0x07, "Reserved");
		 registerInterval(0x08,0x0F, "Skip Indicator without indication of selected PLMN");
		
		 register(0x09, "SMS");
		 register(0x0A, "GSM");
		 register(0x0B, "NON CALL RELATED SS MESSAGE");
		 register(0x0C, "LOCALTION SERVICES");
		
	}
}
