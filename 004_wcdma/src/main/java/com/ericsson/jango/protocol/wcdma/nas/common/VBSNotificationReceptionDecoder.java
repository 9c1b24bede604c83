/*
 * Maps the VBS reception flag to text: 0 means no capability or no notifications wanted, and 1
 * means both are present.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * VBS notification reception.
 */
class VBSNotificationReceptionDecoder extends ValueMapDecoder {

	public VBSNotificationReceptionDecoder() {
		register(0, "no VBS capability or no notifications wanted");
		register(1, "VBS capability and notifications wanted");
	}

}
