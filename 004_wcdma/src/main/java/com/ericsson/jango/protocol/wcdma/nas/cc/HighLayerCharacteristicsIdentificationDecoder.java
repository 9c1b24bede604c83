/*
 * Lookup table for the 7-bit high layer characteristics identification decoded by
 * HighLayerCompatibilityDissector. Its values also decide what follows: when the ext bit is 0 and
 * data remains, 94 or 95 lead to the extended high layer table and 96 or 97 to the extended
 * audiovisual table.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class HighLayerCharacteristicsIdentificationDecoder extends
		ValueMapDecoder {

	public HighLayerCharacteristicsIdentificationDecoder() {
		register(0, "reserved");
		register(1, "Telephony");
		register(4, "Facsimile Group 2/3 (Recommendation F.182 [68])");
		register(33, "Facsimile Group 4 Class I (Recommendation F.184 [69])");
		register(36, "Facsimile service Group 4, Classes II ad III (Recommendation F.184)");
		register(40, "(Note 7)");
		register(49, "(Note 7)");
		register(50, "Syntax based Videotex (Recommendation F.300 [73] and T.102 [74])");
		register(51, "International Videotex interworking via gateways or interworking units\r\n(Recommendation F.300 and T.101 [75])");
		register(53, "Telex service (Recommendation F.60 [76])");
		register(56, "Message Handling Systems (MHS) (X.400-series Recommendation [77])");
		register(65, "OSI application (Note 6) (X.200-series Recommendations [78])");
		register(66, "FTAM application (ISO 8571)");
		// After 94 or 95, HighLayerCompatibilityDissector reads an extended high layer
		// identification octet.
		register(94, "Reserved for maintenance (Note 8)");
		register(95, "Reserved for management (Note 8)");
		// After 96 or 97, the dissector reads an extended audiovisual identification instead; 98
		// gets no extension octet.
		register(96, "Videotelephony (Recommendations F.720 [91] and F.721 [79]) and F.731 profile 1a)\r\n(Note 9)");
		register(97, "Videoconferencing Recommendation F.702 [94] and F.731 [97] Profile 1b (Note 9)");
		register(98, "Audiographic conferencing Recommendations F.702 [94] and F.731 [97] (including at\r\nleast profile 2a2 and optionally 2a1, 2a3, 2b1, 2b2, and 2bc) (Notes 9 and 10)");
		// registerInterval gives one text to the range bounded by 99 and 103; 105 and 106 fall
		// between the two ranges and have no entry.
		registerInterval(99, 103, "Reserved for audiovisual service (F.700-series Recommendations [80])");
		register(104, "Multimedia services F.700-series Recommendations [80] (Note 9)");
		registerInterval(107, 111, "Reserved for audiovisual services (F.700-series Recommendations [80])");
		register(127, "Reserved");
	}

}
