/*
 * Maps user rate codes used in low layer compatibility to labels for 0x0 to 0x1F; every code in
 * that range has an entry except 0x11. The codes do not follow rate order, so a label is found
 * only by its code: 0x12 gives 57.6 kbit/s, while 0x13 gives 28.8 kbit/s.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode user rate value in low layer compatibility to string.
 * 
 */
class UserRateDecoderinLLC extends ValueMapDecoder {

    public UserRateDecoderinLLC() {
		// Code 0x0 carries no rate itself; its label points the reader to bits 7 and 6 of octet 5b
		// for the intermediate rate.
		register(0x0, "For I.460, rate is specified by bits 7, 6 of octet 5b, Intermediate rate");
		register(0x1, "0.6 kbit/s Recommendation X.1");
		register(0x2, "1.2 kbit/s");
		register(0x3, "2.4 kbit/s Recommendation X.1");
		register(0x4,	"3.6 kbit/s");
		register(0x5, "4.8 kbit/s Recommendation X.1");
		register(0x6, "7.2 kbit/s");
		register(0x7, "8 kbit/s Recommendation I.460");
		register(0x8, "9.6 kbit/s Recommendation X.1");
		register(0x9, "14.4 kbit/s");
		register(0xA, "16 kbit/s Recommendation I.460");
		register(0xB, "19.2 kbit/s");
		register(0xC, "32 kbit/s Recommendation I.460");
		register(0xD, "38.4 kbit/s Recommendation V.110");
		register(0xE, "48 kbit/s Recommendation X.1");
		register(0xF, "56 kbit/s");
		register(0x10, "64 kbit/s Recommendation X.1");
		register(0x12, "57.6 kbit/s Recommendation V.14 [88] extended");
		register(0x13, "28.8 kbit/s Recommendation V.110");
		register(0x14, "24 kbit/s Recommendation V.110");
		// From 0x15 to 0x1E the labels are low X.1 rates, and 0x17 and 0x18 give split rates in
		// opposite order.
		register(0x15, "0.1345 kbit/s Recommendation X.1");
		register(0x16, "0.100 kbit/s Recommendation X.1");
		register(0x17, "0.075/1.2 kbit/s Recommendation X.1");
		register(0x18, "1.2/0.075 kbit/s Recommendation X.1");
		register(0x19, "0.050 kbit/s Recommendation X.1");
		register(0x1A, "0.075 kbit/s Recommendation X.1");
		register(0x1B, "0.110 kbit/s Recommendation X.1");
		register(0x1C, "0.150 kbit/s Recommendation X.1");
		register(0x1D, "0.200 kbit/s Recommendation X.1");
		register(0x1E, "0.300 kbit/s Recommendation X.1");
		register(0x1F,"12 kbit/s");
	}
}
