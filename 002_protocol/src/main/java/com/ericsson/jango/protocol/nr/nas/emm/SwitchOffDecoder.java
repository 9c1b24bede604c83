package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * De-registration switch off binary value to string decoder. The switch off
 * field is a one bit field.
 *
 */
public class SwitchOffDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public SwitchOffDecoder() {
        // This is a one-bit field, so 0 and 1 cover every value.
        register(0, "Normal de-registration");
        register(1, "Switch off");
    }
}
