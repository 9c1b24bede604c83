/*
 * Lookup table for the 7-bit extended high layer characteristics identification, which
 * HighLayerCompatibilityDissector decodes only when the preceding identification is 94 or 95 and
 * that octet's ext bit is 0. Codes without an entry, such as 2 or 120, get no text from this
 * table.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ExtendedHighLayerCharacteristicsIdentificationDecoder extends
		ValueMapDecoder {
	public ExtendedHighLayerCharacteristicsIdentificationDecoder() {
		register(0, "reserved");
		register(1, "Telephony");
		register(4, "Facsimile Group 2/3 (Recommendation F.182)");
		register(33, "Facsimile Group 4 Class I (Recommendation F.184)");
		register(36,
				"Facsimile service Group 4, Classes II ad III (Recommendation F.184)");
		register(40, "(Note 11)");
		register(49, "(Note 11)");
		register(50,
				"Syntax based Videotex (Recommendations F.300 and T.102)");
		register(51,
				"International Videotex interworking via gateways or interworking units\r\n(Recommendations F.300 and T.101)");
		register(53, "Telex service (Recommendation F.60)");
		register(56,
				"Message Handling Systems (MHS) (X.400-series Recommendations [77])");
		register(65,
				"OSI application (Note 6) (X.200-series Recommendations [78])");
		register(66, "FTAM application (ISO 8571)");
		// 94 and 95 here are values of the extended octet; they are unrelated to the 94 and 95
		// that select this table in the first octet.
		register(94, "Not available for assignment");
		register(95, "Not available for assignment");
		register(96,
				"Videotelephony (Recommendations F.720 [91] and F.721 [79] and F.731, profile 1a)");
		register(97,
				"Videoconferencing Recommendations F.702 [94] and F.731 [97], profile 1b");
		register(
				98,
				"Audiographic conferencing Recommendations F.702 [94] and F.731 [97] (including at\r\nleast profile 2a2 and optionally 2a1, 2a3, 2b1, 2b2 and 2bc)");
		// One registerInterval call gives a single text to the range bounded by 99 and 103, where
		// register would need one call per code.
		registerInterval(99, 103,
				"Reserved for audiovisual services (F.700-series Recommendations [80])");
		register(104,
				"Multimedia services (F.700-series Recommendations [80])");
		registerInterval(107, 111,
				"Reserved for audiovisual services (F.700-series Recommendations [80])");
		register(127, "Reserved");
	}

}
