package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <code>NSAPIDecoder</code>
 * <p>
 * This decoder decodes an NSAPI bit of the PDP context status.
 * 
 */

class NSAPIDecoder extends ValueMapDecoder {

	public NSAPIDecoder() {
		
		// Each NSAPI bit is decoded on its own; 1 marks the context as active.
		register(0, "PDP-INACTIVE");
		register(1, "PDP-ACTIVE");
	}

}
