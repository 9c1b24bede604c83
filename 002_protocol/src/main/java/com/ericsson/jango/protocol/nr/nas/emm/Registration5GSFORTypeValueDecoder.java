/*
 * Maps the follow-on request bit to text: 0 means none pending, 1 means pending.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class Registration5GSFORTypeValueDecoder  extends ValueMapDecoder {

	public Registration5GSFORTypeValueDecoder() {
		register(0, "No follow-on request pending");
		register(1, "Follow-on request pending");

	}

}
