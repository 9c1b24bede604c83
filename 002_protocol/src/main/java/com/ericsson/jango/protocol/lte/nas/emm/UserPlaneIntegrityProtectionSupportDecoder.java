/*
 * Maps the one-bit user plane integrity protection support value to text: 0 means not supported
 * and 1 means supported.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UserPlaneIntegrityProtectionSupportDecoder extends ValueMapDecoder {
	public UserPlaneIntegrityProtectionSupportDecoder() {
		// Any value other than 0 or 1 has no registered text in this decoder.
		register(0, "The mobile station does not support user plane integrity protection");
		register(1, "The mobile station supports user plane integrity protection");
	}
}
