package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * IDecoder for 5GS RegistrationResultValue field.
 *
 */
public class RegistrationResultValue5GSValueDecoder extends ValueMapDecoder {
    // CHECKSTYLE:OFF MagicNumber: Nof of constants are checked in another way.

    public RegistrationResultValue5GSValueDecoder() {
        register(0x00, "unused - treated as 3GPP access");
        register(0x01, "3GPP access");
        register(0x02, "Non-3GPP access");
        register(0x03, "3GPP access and non-3GPP access");
        register(0x04, "unused - treated as 3GPP access");
        register(0x05, "unused - treated as 3GPP access");
        register(0x06, "unused - treated as 3GPP access");
        register(0x07, "reserved");
    }
    // CHECKSTYLE:ON MagicNumber:
}
