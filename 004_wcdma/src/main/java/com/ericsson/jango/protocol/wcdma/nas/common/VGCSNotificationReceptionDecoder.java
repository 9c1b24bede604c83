/*
 * Maps the VGCS reception flag to text: 0 means no capability or no notifications wanted, and 1
 * means capability with notifications wanted.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * VGCS notification reception.
 */
class VGCSNotificationReceptionDecoder extends ValueMapDecoder {

	public VGCSNotificationReceptionDecoder() {
		register(0, "no VGCS capability or no notifications wanted");
		register(1, "VGCS capability and notifications wanted");
	}

}
