/*
 * Maps channel type and TDMA offset codes 0 to 30 to channel labels, using single entries and two
 * registerInterval ranges.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ChannelTypeTDMAOffset2Decoder extends ValueMapDecoder {
	public ChannelTypeTDMAOffset2Decoder(){
		register(0, "TCH/F + FACCH/F and SACCH/M");

		register(1, "TCH/F + FACCH/F and SACCH/F");
		register(2, "TCH/H + ACCHs: Subchannel = 0");
		register(3, "TCH/H + ACCHs: Subchannel = 1");
		register(4, "SDCCH/4 + SACCH/C4 or CBCH (SDCCH/4): Subchannel = 0");
		register(5, "SDCCH/4 + SACCH/C4 or CBCH (SDCCH/4): Subchannel = 1");
		register(6, "SDCCH/4 + SACCH/C4 or CBCH (SDCCH/4): Subchannel = 2");
		register(7, "SDCCH/4 + SACCH/C4 or CBCH (SDCCH/4): Subchannel = 3");
		register(8, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 0");
		register(9, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 1");
		register(10, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 2 ");
		register(11, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 3");
		register(12, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 4");
		register(13, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel =5");
		register(14, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 6");
		register(15, "SDCCH/8 + SACCH/C8 or CBCH (SDCCH/8): Subchannel = 7");
		// The interval from 16 to 23 has a label with a trailing space. For example, 20 therefore
		// differs in text from 0, from the 25 to 27 interval and from 30, although the words are
		// the same.
		registerInterval(16, 23, "TCH/F + FACCH/F and SACCH/M ");

		// Only 24, 28 and 29 mention TSC Set 2. Codes 28 and 29 split the half-rate channel into
		// subchannels 0 and 1, mirroring codes 2 and 3.
		register(24, "TCH/F + ACCHs using TSC Set 2 ");
		registerInterval(25, 27, "TCH/F + FACCH/F and SACCH/M");
		register(28, "TCH/H + ACCHs using TSC Set 2: Subchannel = 0");
		register(29, "TCH/H + ACCHs using TSC Set 2: Subchannel = 1");
		register(30, "TCH/F + FACCH/F and SACCH/M");
	}
}
