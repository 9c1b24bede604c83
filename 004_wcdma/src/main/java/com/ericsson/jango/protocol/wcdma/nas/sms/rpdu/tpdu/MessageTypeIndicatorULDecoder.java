/*
 * Labels the 2-bit message-type value for uplink messages. Value 3 has no entry, and the downlink
 * table maps the same numbers differently.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * MessageTypeIndicatorULDecoder
 * <p>
 * ContainedWithIn:MessageTypeIndicatorDissector
 * 
 */
class MessageTypeIndicatorULDecoder extends ValueMapDecoder {

	public MessageTypeIndicatorULDecoder() {
		register(0, "SMS-DELIVER REPORT");
		// Value 1 is read as SMS-SUBMIT here, where the downlink table reads it as
		// SMS-SUBMIT-REPORT.
		register(1, "SMS-SUBMIT");
		register(2, "SMS-COMMAND");
	}
}
