/*
 * Maps downlink RP cause codes to descriptive text by registering code-to-text pairs with
 * ValueMapDecoder. RpCauseElementDissector attaches it to the 7-bit cause field when the context
 * direction is "DL".
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

 class RpCauseValueDLDecoder extends ValueMapDecoder {
	public RpCauseValueDLDecoder() {
		// Every code here fits in 7 bits, the highest being 0x7F, matching the cause field width.
		// Codes 0x51 through 0x6F are also registered in RpCauseValueULDecoder.
		register(0x01, "Unassigned (unallocated) number");
		register(0x08, "Operator determined barring ");
		register(0x0A, "Call barred ");
		register(0x0B, "reserved");
		register(0x15, "Short message transfer rejected ");
		register(0x1B, "Destination out of order ");
		register(0x1C, "Unidentified subscriber ");
		register(0x1D, "Facility rejected ");
		register(0x1E, "Unknown subscriber ");
		register(0x26, "Network out of order ");
		register(0x29, "Temporary failure ");
		register(0x2A, "Congestion");
		register(0x2F, "Resources unavailable, unspecified ");
		register(0x32, "Requested facility not subscribed ");
		register(0x45, "Requested facility not implemented ");
		register(0x51, "Invalid short message transfer reference value ");
		register(0x5F, "Semantically incorrect message ");
		register(0x60, "Invalid mandatory information ");
		register(0x61, "Message type non-existent or not implemented ");
		register(0x62, "Message not compatible with short message protocol state");
		register(0x63, "Information element non-existent or not implemented ");
		register(0x6F, "Protocol error, unspecified ");
		register(0x7F, "Interworking, unspecified ");
	}
}
