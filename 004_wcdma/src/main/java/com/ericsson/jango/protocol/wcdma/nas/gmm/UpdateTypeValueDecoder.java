/*
 * Turns update type codes into display text; 0 to 3 each get their own label.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UpdateTypeValueDecoder extends ValueMapDecoder{
	public UpdateTypeValueDecoder()
	{
		this.register(0, "RA updating");
		this.register(1, "combined RA/LA updating");
		this.register(2, "combined RA/LA updating with IMSI attach");
		this.register(3, "Periodic updating");
		// 4 to 7 share the periodic label already given to 3.
		this.registerInterval(4, 7, "Periodic updating");

	}
}
