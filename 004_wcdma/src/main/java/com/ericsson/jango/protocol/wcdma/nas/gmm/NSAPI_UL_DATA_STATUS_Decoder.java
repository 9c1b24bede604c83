package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * <code>NSAPI_UL_DATA_STATUS_Decoder</code>
 * <p>
 * This decoder decodes an NSAPI bit of the uplink data status.
 *
 */
class NSAPI_UL_DATA_STATUS_Decoder extends ValueMapDecoder {

	public NSAPI_UL_DATA_STATUS_Decoder() {
		
		// The text for 0 contains a CR LF, so it shows over two lines wherever the text is
		// printed.
		register(0, "no uplink data are pending for the preserved PDP context or the PDP context is PDP-INACTIVE or is\r\n" + 
				"PDP-ACTIVE with a RAB already established.");
		register(1, "uplink data are pending for the preserved PDP context");
	}
}
