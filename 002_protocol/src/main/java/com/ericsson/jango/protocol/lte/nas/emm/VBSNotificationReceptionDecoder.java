/*
 * Maps the VBS notification reception bit to text: 0 means no capability or no notifications
 * wanted, and 1 means both.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class VBSNotificationReceptionDecoder extends ValueMapDecoder {
	public VBSNotificationReceptionDecoder() {
		register(0, "no VBS capability or no notifications wanted");
		register(1, "VBS capability and notifications wanted");
	}
}
