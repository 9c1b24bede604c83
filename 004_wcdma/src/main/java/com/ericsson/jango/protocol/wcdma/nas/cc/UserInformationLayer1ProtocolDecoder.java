/*
 * Maps layer 1 protocol codes 0x1 to 0x9 to the names of the rate adaption and coding
 * recommendations they select; 0x0 has no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode user information layer 1 protocol value to string.
 * 
 */
class UserInformationLayer1ProtocolDecoder extends ValueMapDecoder {


    public UserInformationLayer1ProtocolDecoder() {
		register(0x1, "ITU-T standardized rate adaption V.110 [7], I.460 [15] and X.30 [8]");
		register(0x2, "Recommendation G.711");
		register(0x3, "Recommendation G.711 A-law");
		register(0x4, "Recommendation G.721 [11] 32 kbit/s ADPCM and Recommendation I.460 [15]");
		register(0x5, "Recommendations H.221 and H.242");
		register(0x6, "Recommendations H.223 [92] and H.245 [93]");
		register(0x7, "Non-ITU-T standardized rate adaption");
		register(0x8, "ITU-T standardized rate adaption V.120 [9]");
		register(0x9, "ITU-T standardized rate adaption X.31 [14] HDLC flag stuffing");
	}
}
