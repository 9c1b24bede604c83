/*
 * Maps presentation indicator codes to text; RedirectingPartyBCDNumberDissector applies it to a
 * 2-bit field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PresentationIndicatorDecoder extends ValueMapDecoder {
	
	PresentationIndicatorDecoder() {
		super();
		register(0,"Presentation allowed");
		register(1, "Presentation restricted");
		register(2, "Number not available due to interworking");
		register(4, "Reserved");
	}
}
