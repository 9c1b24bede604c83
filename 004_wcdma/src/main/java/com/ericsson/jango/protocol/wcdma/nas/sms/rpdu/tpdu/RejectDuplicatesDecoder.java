/*
 * Labels the one-bit reject-duplicates flag: 0 accepts and 1 rejects an SMS-SUBMIT for a message
 * still held in the SC.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * RejectDuplicatesDecoder
 * <p>
 * ContainedWithIn:RejectDuplicatesDissector
 * 
 */
class RejectDuplicatesDecoder extends ValueMapDecoder {

	public RejectDuplicatesDecoder() {
		register(0, "Accept An SMS-SUBMIT For An SM Still Held In The SC");
		register(1, "Reject An SMS-SUBMIT For An SM Still Held In The SC");
	}
}
