/*
 * Maps the 4-bit protocol discriminator to a label, covering values 0 through 12 (0b0000 through
 * 0b1100). Values 13 to 15 are not registered. Labels are kept exactly as written, including their
 * spelling.
 */
package com.ericsson.jango.protocol.wcdma.nas;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ProtocolDiscriminatorDecoder extends ValueMapDecoder {

    public ProtocolDiscriminatorDecoder() {
        register(0b0000, "GCC");
        register(0b0001, "BCC");
        register(0b0010, "ESM");
        register(0b0011, "CC");
        register(0b0100, "GTTP");
        register(0b0101, "MM");
        register(0b0110, "RR");
        register(0b0111, "EMM");
        register(0b1000, "GPRSMM");
        register(0b1001, "SMS");
        register(0b1010, "GPRSSM");
        register(0b1011, "NON CALL RELATED SS MESSAGE");
        register(0b1100, "LOCALTION SERVICES");
    }
}
