/*
 * Maps 3-bit recall type codes and covers all eight values. Code 0 is CCBS, 1 to 6 are treated as
 * CCBS, and 7 is reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RecallTypeDecoder extends ValueMapDecoder {
	public RecallTypeDecoder(){
		super();
		register(0,"CCBS");
		registerInterval(1, 6, "shall be treated as CCBS (intended for other similar types of Recall)");
		register(7, "reserved");
	}
}
