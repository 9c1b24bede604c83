/*
 * Labels the routing address discriminator: 0 GERAN cell, 1 RNC and 2 eNB, each with its hex
 * value.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RimRoutingAddDiscriDecoder extends ValueMapDecoder {

	public RimRoutingAddDiscriDecoder(){
		super();
		register(0x0, "GERAN Cell Identifier (0x00)");
		register(0x1, "RNC identifier (0x01)");
		register(0x2, "eNB identifier (0x02)");
	}

}
