/*
 * Maps the three-bit timer unit to text: 0 means two seconds, 1 one minute, 2 decihours, the
 * interval from 3 to 6 also one minute, and 7 a deactivated timer.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class MMTimerValueUnitDecoder extends ValueMapDecoder {

    public MMTimerValueUnitDecoder() {
        super();
        register(0, "value is incremented in multiples of 2 seconds");
        register(1, "value is incremented in multiples of 1 minute");
        register(2, "value is incremented in multiples of decihours");
        registerInterval(3, 6, "value is incremented in multiples of 1 minute");
        register(7, "value indicates that the timer is deactivated.");
    }
}
