/*
 * Gives text for the one-bit TP-SRR value: 0 means no status report is requested, and 1 means one
 * is.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for TP-SRR values.
 */
class StatusReportRequestDecoder extends ValueMapDecoder
{
	public StatusReportRequestDecoder()
	{
		register(0, "A Status Report Is Not Requested");
		register(1, "A Status Report Is Requested");
	}
}
