/*
 * Gives text for the one-bit TP-SRQ value: 0 ties the report to an SMS-SUBMIT, and 1 to a command.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for TP-SRQ values.
 */
class StatusReportQualifierDecoder extends ValueMapDecoder
{
	public StatusReportQualifierDecoder()
	{
		register(0,"The SMS-STATUS-REPORT is the result of a SMS-SUBMIT");
		register(1,"The SMS-STATUS-REPORT is the result of an SMS-COMMAN");
	}
}
