/*
 * Maps the split paging cycle code to text. Code 0 reads as 704, equivalent to no DRX, and codes
 * 0x41 through 0x5d each get their own fixed number. The intervals 1 to 0x40 and 0x5e to 0xff are
 * registered as whole ranges with one shared text, so every byte value from 0 to 0xff has an
 * entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SplitPGCycleCodeDecoder extends ValueMapDecoder {

	public SplitPGCycleCodeDecoder() {
		register(0x00, "704 (equivalent to no DRX)");
		registerInterval(0x01, 0x40, "respectively");
		register(0x41, "71");
		register(0x42, "72");
		register(0x43, "74");
		register(0x44, "75");
		register(0x45, "77");
		register(0x46, "79");
		register(0x47, "80");
		register(0x48, "83");
		register(0x49, "86");
		register(0x4a, "88");
		register(0x4b, "90");
		register(0x4c, "92");
		register(0x4d, "96");
		register(0x4e, "101");
		register(0x4f, "103");
		register(0x50, "107");
		register(0x51, "112");
		register(0x52, "116");
		register(0x53, "118");
		register(0x54, "128");
		register(0x55, "141");
		register(0x56, "144");
		register(0x57, "150");
		register(0x58, "160");
		register(0x59, "171");
		register(0x5a, "176");
		register(0x5b, "192");
		register(0x5c, "214");
		register(0x5d, "224");
		registerInterval(0x5e, 0xff, "respectively");
	}
}
