/*
 * Maps error code values to their names, for use as the decoder of an error code field. The codes
 * are sparse, running from 0x01 to 0x7F with gaps between the ranges.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ErrorCodeDecoder extends ValueMapDecoder{
    public ErrorCodeDecoder(){
		// Only the listed codes get a name; for example 0x0D gives callBarred and 0x7F gives
		// resourcesNotAvailable, while a value such as 0x02 has no entry here.
		register(0x01,"unknownSubscriber");
		register(0x09,"illegalSubscriber");
		register(0x0A,"bearerServiceNotProvisioned");
		register(0x0B,"teleserviceNotProvisioned");
		register(0x0C,"illegalEquipment");
		register(0x0D,"callBarred");
		register(0x10,"illegalSS-Operation");
		register(0x11,"ss-ErrorStatus");
		register(0x12,"ss-NotAvailable");
		register(0x13,"ss-SubscriptionViolation");
		register(0x14,"ss-Incompatibility");
		register(0x15,"facilityNotSupported");
		register(0x1B,"absentSubscriber");
		register(0x1D,"shortTermDenial");
		register(0x1E,"longTermDenial");
		register(0x22,"systemFailure");
		register(0x23,"dataMissing");
		register(0x24,"unexpectedDataValue");
		register(0x25,"pw-RegistrationFailure");
		register(0x26,"negativePW-Check");
		register(0x2B,"numberOfPW-AttemptsViolation");
		register(0x36,"positionMethodFailure");
		register(0x47,"unknownAlphabet");
		register(0x48,"ussd-Busy");
		// 0x79 to 0x7F is the longest unbroken run, seven codes in a row.
		register(0x79,"rejectedByUser");
		register(0x7A,"rejectedByNetwork");
		register(0x7B,"deflectionToServedSubscriber");
		register(0x7C,"specialServiceCode");
		register(0x7D,"invalidDeflectedToNumber");
		register(0x7E,"maxNumberOfMPTY-ParticipantsExceeded");
		register(0x7F,"resourcesNotAvailable");
 }
}
