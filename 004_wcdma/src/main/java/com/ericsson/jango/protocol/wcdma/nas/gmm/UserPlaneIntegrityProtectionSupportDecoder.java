/*
 * Maps the user plane integrity protection flag to text: 0 for no support, 1 for support, nothing
 * else registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UserPlaneIntegrityProtectionSupportDecoder extends ValueMapDecoder{
	public UserPlaneIntegrityProtectionSupportDecoder() {
		this.register(0, "The MS does not support user plane integrity protection");
		this.register(1, "The MS supports user plane integrity protection");
	}


}
