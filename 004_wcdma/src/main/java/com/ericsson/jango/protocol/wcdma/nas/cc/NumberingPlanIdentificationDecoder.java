/*
 * Maps numbering plan codes 0, 1, 3, 4, 8, 9, 11 and 15 to plan names, most citing their
 * recommendation or specification. Codes between them, such as 2 or 5, are not registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NumberingPlanIdentificationDecoder extends ValueMapDecoder {

	NumberingPlanIdentificationDecoder() {
		register(0, "unknown"); //$NON-NLS-1$
		register(1, "ISDN/telephony numbering plan (Rec. E.164/E.163)"); //$NON-NLS-1$
		register(3, "data numbering plan (Recommendation X.121)"); //$NON-NLS-1$
		register(4, "telex numbering plan (Recommendation F.69)"); //$NON-NLS-1$
		register(8, "national numbering plan"); //$NON-NLS-1$
		register(9, "private numbering plan"); //$NON-NLS-1$
		register(11, "reserved for CTS (see 3GPP TS 44.056 [91])"); //$NON-NLS-1$
		register(15, "reserved for extension"); //$NON-NLS-1$
	}
}
