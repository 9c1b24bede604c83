/*
 * Gives text for the one-bit TP-SRI value: 0 means no status report is returned to the SME, and 1
 * means one is.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for TP-SRI values.
 */
class StatusReportIndicationDecoder extends ValueMapDecoder
{
	public StatusReportIndicationDecoder()
	{
		register(0,"A status report shall not be returned to the SME");
		register(1,"A status report shall be returned to the SME ");
	}
}
