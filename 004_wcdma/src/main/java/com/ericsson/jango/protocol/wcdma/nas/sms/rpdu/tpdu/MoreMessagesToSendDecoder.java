/*
 * Labels the one-bit more-messages flag: 0 means messages are still waiting at the SC for the MS,
 * and 1 means none are.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * MoreMessagesToSendDecoder
 * <p>
 * ContainedWithIn:MoreMessagesToSendDissector
 * 
 */
class MoreMessagesToSendDecoder extends ValueMapDecoder {

	public MoreMessagesToSendDecoder() {
		//1 没有更多消息等待
		register(0, "More messages are waiting for the MS in this SC");
		register(1, "No more messages are waiting for the MS in this SC");
	}
}
