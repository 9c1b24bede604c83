/*
 * Labels the 2-bit message-type value for downlink messages. Value 3 has no entry, and the uplink
 * table gives these numbers other meanings.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * MessageTypeIndicatorDLDecoder
 * <p>
 * ContainedWithIn:MessageTypeIndicatorDissector
 * 
 */
class MessageTypeIndicatorDLDecoder extends ValueMapDecoder {

	public MessageTypeIndicatorDLDecoder() {
		register(0, "SMS-DELIVER");
		register(1, "SMS-SUBMIT-REPORT");
		register(2, "SMS-STATUS-REPORT");
	}
}
