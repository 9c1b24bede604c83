/*
 * Maps the downlink selected bearer control mode codes 1 and 2 to text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SelectedBearerControlModeDlDecoder extends ValueMapDecoder{

	public SelectedBearerControlModeDlDecoder() {
		register(1, "MS only");
		register(2, "MS/NW");
	}

	
}
