/*
 * Maps the 8-bit user-user protocol discriminator to labels; UseruserDissector sets this decoder
 * on the first octet of the user-user value. Codes 0x0 to 0x4, 0x7 and 0x8 are single entries,
 * while intervals cover the reserved and national ranges.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode the value of user-user protocol discriminator to string
 * 
 */
class UseruserProtocolDiscriminatorDecoder extends ValueMapDecoder {

	public UseruserProtocolDiscriminatorDecoder(){
		register(0x0, "User specific protocol (Note 1)");
		register(0x1,"OSI high layer protocols");
		register(0x2, "X.244 (Note 2)");
		register(0x3, "Reserved for system management convergence function");
		register(0x4, "IA5 characters (Note 3)");
        register(0x7, "rate adaption according to ITU-T Rec. V.120 [61]");
        register(0x8, "user-network call control messages according to ITU-T Rec. Q.931 [53]");
        registerInterval(0x10, 0x3f, "Reserved for other network layer or layer 3 protocols");
        registerInterval(0x40, 0x4e, "National use");
        // 0x4f sits between the 0x40–0x4e and 0x50–0xfe intervals, so these three entries cover
        // 0x40 to 0xfe without overlap.
        register(0x4f, "3GPP capability exchange protocol (NOTE 4)");
        registerInterval(0x50, 0xfe, "Reserved for other network layer or layer 3 protocols");        
    }

}
