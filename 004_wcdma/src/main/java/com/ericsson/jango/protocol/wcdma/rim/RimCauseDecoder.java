/*
 * Labels the thirteen RIM cause values 0x20 through 0x2C with their meaning; unlike
 * PduTypeDecoder, these labels carry no hex suffix.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class RimCauseDecoder extends ValueMapDecoder {

	public RimCauseDecoder(){
		super();
		// Codes run consecutively from 0x20 up to 0x2C with no gaps, and no value below 0x20 is
		// registered here.
		register(0x20, "Semantically incorrect PDU");
		register(0x21, "Invalid mandatory information");
		register(0x22, "Missing mandatory IE");
		register(0x23, "Missing conditional IE");
		register(0x24, "Unexpected conditional IE");
		register(0x25, "Conditional IE error");
		register(0x26, "PDU not compatible with the protocol state");
		register(0x27, "Protocol error unspecified");
		register(0x28, "PDU not compatible with the feature set");
		register(0x29, "Requested Information not available");
		register(0x2A, "Unknown Destination address");
		register(0x2B, "Unknown RIM Application Identity or RIM application disabled");
		register(0x2C, "Invalid Container Unit Information");

	}

}
