/*
 * Maps the uplink traffic handling priority codes 0 to 3 to texts, with 0 the subscribed priority
 * and 1 to 3 the priority levels of the same number.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ULTrafficHandlingPriorityDecoder extends ValueMapDecoder {
    public ULTrafficHandlingPriorityDecoder() {
        register(0, "Subscribed traffic handling priority");
        register(1, "Priority level 1");
        register(2, "Priority level 2");
        register(3, "Priority level 3");
    }
}
