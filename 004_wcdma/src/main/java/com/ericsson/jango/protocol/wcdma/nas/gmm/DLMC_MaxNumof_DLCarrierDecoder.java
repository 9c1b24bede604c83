/*
 * Maps codes 0 to 7 to the number of supported downlink carriers, which is 2 times (code + 1); for
 * example, 3 gives 8 carriers.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DLMC_MaxNumof_DLCarrierDecoder extends ValueMapDecoder{

	public DLMC_MaxNumof_DLCarrierDecoder(){
	
		register(0, "2 carriers supported");
		register(1, "4 carriers supported");
		register(2, "6 carriers supported");
		register(3, "8 carriers supported");
		register(4, "10 carriers supported");
		register(5, "12 carriers supported");
		register(6, "14 carriers supported");
		register(7, "16 carriers supported");
	
	}

}
