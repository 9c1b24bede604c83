/*
 * Maps the one-bit user data header indicator to text saying whether the user data begins with a
 * header.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UserDataHeaderIndicatorDecoder extends ValueMapDecoder {
	public UserDataHeaderIndicatorDecoder() {
		register(0x0, "The TP-UD Field Contains Only The Short Message");
		register(0x1, "The Beginning Of The TP-UD Field Contains A Header In Addition To The Short Message");
		
	}
}
