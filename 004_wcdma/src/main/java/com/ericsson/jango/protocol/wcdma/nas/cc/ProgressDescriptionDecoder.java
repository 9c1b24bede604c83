/*
 * Maps progress description codes to their meanings for ProgressIndicatorDissector, which reads
 * the code as a 7-bit field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProgressDescriptionDecoder extends ValueMapDecoder {
	public ProgressDescriptionDecoder(){
		super();
		register(1, "Call is not end-to-end PLMN/ISDN, further call progress information may be available in-band");
		register(2, "Destination address in non-PLMN/ISDN");
		register(3, "Origination address in non-PLMN/ISDN");
		register(4, "Call has returned to the PLMN/ISDN");
		register(8, "In-band information or appropriate pattern now available");
		register(9, "In-band multimedia CAT available");
		// The registered codes are sparse (1 to 4, 8, 9, 32, 64), so most 7-bit values have no
		// entry here.
		register(32, "Call is end-to-end PLMN/ISDN");
		register(64, "Queueing");
	}
}
