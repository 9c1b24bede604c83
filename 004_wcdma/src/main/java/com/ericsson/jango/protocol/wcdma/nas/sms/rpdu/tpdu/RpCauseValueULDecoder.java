/*
 * Maps the smaller set of uplink cause codes to text. RpCauseElementDissector selects it when the
 * context direction is "UL".
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class RpCauseValueULDecoder extends ValueMapDecoder {
	public RpCauseValueULDecoder() {
		// 0x16 is the only code here that the DL table lacks.
		register(0x16, "Memory capacity exceeded ");
		register(0x51, "Invalid short message transfer reference value ");
		register(0x5F, "Semantically incorrect message ");
		register(0x60, "Invalid mandatory information ");
		register(0x61, "Message type non-existent or not implemented ");
		register(0x62, "Message not compatible with short message protocol state ");
		register(0x63, "Information element non-existent or not implemented ");
		register(0x6F, "Protocol error, unspecified ");
	}
}
