/*
 * Labels the one-bit reply-path flag: 0 means the parameter is not set and 1 means it is set in
 * the SMS-SUBMIT or DELIVER.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * ReplyPathDecoder
 * <p>
 * ContainedWithIn:ReplyPathDissector
 * 
 */
class ReplyPathDecoder extends ValueMapDecoder {

	public ReplyPathDecoder() {
		register(0, "Parameter Is Not Set In This SMS-SUBMIT/DELIVER");
		register(1, "Parameter Is Set In This SMS-SUBMIT/DELIVER");
	}
}
