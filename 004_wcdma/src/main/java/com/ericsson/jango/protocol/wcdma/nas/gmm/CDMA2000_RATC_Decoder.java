/*
 * Maps 0 and 1 to text saying whether CDMA 2000 is not supported or supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CDMA2000_RATC_Decoder extends ValueMapDecoder{

	public CDMA2000_RATC_Decoder(){
		
		register(0, "CDMA 2000 not supported");
		register(1, "CDMA 2000 supported");
		
	}


}
