/*
 * Maps layer 2 protocol codes to labels that name the link-layer recommendation or procedure each
 * code selects. Codes 0x1 and 0x2 are registered, and then every code from 0x6 to 0x11; 0x3 to 0x5
 * have no entry.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode user information layer 2 protocol value to string.
 * 
 */
class UserInformationLayer2ProtocolDecoder extends ValueMapDecoder {

    public UserInformationLayer2ProtocolDecoder() {
		register(0x1, "Basic mode ISO 1745 [36]");
		register(0x2, "Recommendation Q.921/I.441 [3]");
		register(0x6, "Recommendation X.25 [5], link layer");
		register(0x7, "Recommendation X.25 Multilink");
		register(0x8, "Extended LAPB; for half duplex operation");
		register(0x9, "HDLC ARM");
		register(0xA, "HDLC NRM");
		register(0xB, "HDLC ABM");
		register(0xC, "LAN logical link control");
		register(0xD, "Recommendation X.75 [40]. Single Link Procedure (SLP)");
		register(0xE, "Recommendation Q.922");
		register(0xF, "Core aspects of Recommendation Q.922");
		register(0x10, "User specified");
		register(0x11, "ISO/IEC 7776 DTE-DCE operation");
	}
}
