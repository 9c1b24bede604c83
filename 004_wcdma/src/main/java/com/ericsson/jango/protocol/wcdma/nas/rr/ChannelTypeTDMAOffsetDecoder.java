/*
 * Maps channel type and TDMA offset codes to labels. The registered codes are 1 to 15 and 17 to
 * 19, so 0, 16 and values above 19 have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ChannelTypeTDMAOffsetDecoder extends ValueMapDecoder {
	public ChannelTypeTDMAOffsetDecoder(){

		register(1, "TCH/F + ACCHs");
		// Codes 2 to 15 carry the subchannel in the label. Codes 2 and 3 are half-rate subchannels
		// 0 and 1, codes 4 to 7 are SDCCH/4 subchannels 0 to 3, and codes 8 to 15 are SDCCH/8
		// subchannels 0 to 7, so the subchannel is the code minus 8 in that last group.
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
		// Codes 17 to 19 are the TCH/F and TCH/H channels using training sequence set 2.
		register(17,"TCH/F + ACCHs");
		register(18, "TCH/H + ACCHs: Subchannel = 0");
		register(19, "TCH/H + ACCHs: Subchannel = 1");

	}
}
