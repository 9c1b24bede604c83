/*
 * Maps values 0 and 1 to text; AdditionalUpdateTypeDissector attaches a shared instance to its
 * AUTV child field.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AUTVDecoder extends ValueMapDecoder {
	public AUTVDecoder() {
		register(0,
								"no additional information. If received it shall be interpreted as request for combined attach or combined tracking area updating.");
		register(1, "SMS only");
	}
}
