/*
 * Maps the EI bit to text: 0 means the enhanced HS-SCCH feature is unsupported, 1 means supported.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * EI 字段的解码
 *
 */
class EIDecoder extends ValueMapDecoder {
	
	public EIDecoder() {
		register(0, "Enhanced different HS-SCCHs in consecutive TTIs not supported");
		register(1, "Enhanced different HS-SCCHs in consecutive TTIs supported");
	}
	
}
