/*
 * Maps AA deactivation cause codes 0 to 3 to text, from normal unspecified to server not
 * reachable.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AADeactCauseValueDecoder extends ValueMapDecoder{
	public AADeactCauseValueDecoder()
	{
		this.register(0, "Normal, unspecified");
		this.register(1, "Server address violation");
		this.register(2, "Network overload");
		this.register(3, "Server not reachable");
	}

}
