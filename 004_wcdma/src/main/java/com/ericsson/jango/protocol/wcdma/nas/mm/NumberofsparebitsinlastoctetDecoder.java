/*
 * Names the 3-bit spare-bit count from a network name's first octet. All of 0 to 7 are registered,
 * and 0 means no information.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NumberofsparebitsinlastoctetDecoder extends ValueMapDecoder {
	public NumberofsparebitsinlastoctetDecoder() {
        register(0x01, "bit 8 is spare");
        register(0x02, "bits 7 and 8 are spare");
        register(0x03, "bits 6 to 8 are spare");
        register(0x04, "bits 5 to 8 are spare");
        register(0x05, "bits 4 to 8 are spare");
        register(0x06, "bits 3 to 8 are spare");
        register(0x07, "bits 2 to 8 are spare");
        register(0x00, "no information");
	}
}
