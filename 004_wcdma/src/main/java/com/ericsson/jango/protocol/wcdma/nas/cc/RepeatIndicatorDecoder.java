/*
 * Turns repeat indicator codes into descriptive text, registering one label for each code 0 to 4
 * and one reserved label for the range above.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Maps repeat indicator values to text.
 */
class RepeatIndicatorDecoder extends ValueMapDecoder {
    RepeatIndicatorDecoder() {
        // Repeatindicator values
        register(0x00, "reserved");
        register(0x01, "Circular for successive selection \"mode 1 alternate mode 2\"");
        register(0x02, "Support of fallback, mode 1 preferred, mode 2 selected if setup of mode 1 fails");
        register(0x03, "reserved: was allocated in earlier phases of the protocol");
        register(0x04, "Service change and fallback, mode 1 alternate mode 2, mode 1 preferred");
        // Codes 5 through 15 all map to reserved, so together with the five single entries every
        // value from 0 to 15 has a label.
        registerInterval(0x05, 0x0F, "reserved");
    }
}
