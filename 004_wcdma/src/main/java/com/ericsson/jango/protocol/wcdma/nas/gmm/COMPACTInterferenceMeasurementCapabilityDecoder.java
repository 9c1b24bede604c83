/*
 * Maps 0 and 1 to text saying whether COMPACT interference measurement is not implemented or
 * implemented.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class COMPACTInterferenceMeasurementCapabilityDecoder  extends ValueMapDecoder{

	public COMPACTInterferenceMeasurementCapabilityDecoder(){
		
		register(0, "not implemented");
		register(1, "implemented");
				
	}


}
