/*
 * Maps 0 to follow-on proceed and 1 to no follow-on proceed.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FollowonProceedDecoder extends ValueMapDecoder {
	public FollowonProceedDecoder() {
		register(0, "Follow-on proceed");
		register(1, "No follow-on proceed");
	}
}
