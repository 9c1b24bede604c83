/*
 * Maps raw values 0 to 7 to a channel count one higher, so a field value of 3 decodes as 4 TCH.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MaxNumofTraffChannDecoder extends ValueMapDecoder {

	MaxNumofTraffChannDecoder() {
		register(0,"1 TCH");
		register(1,"2 TCH");
		register(2,"3 TCH");
		register(3,"4 TCH");
		register(4,"5 TCH");
		register(5,"6 TCH");
		register(6,"7 TCH");
		register(7,"8 TCH");
	}
}
