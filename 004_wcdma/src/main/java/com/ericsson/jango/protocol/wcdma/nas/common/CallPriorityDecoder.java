/*
 * Maps a 3-bit call priority code to text; 0 means no priority, and higher codes climb through
 * levels 4 down to 0 and then B and A, so 7 is level A.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CallPriorityDecoder extends ValueMapDecoder {

    public CallPriorityDecoder() {
        register(0, "no priority applied");
        register(1, "call priority level 4");
        register(2, "call priority level 3");
        register(3, "call priority level 2");
        register(4, "call priority level 1");
        register(5, "call priority level 0");
        register(6, "call priority level B");
        register(7, "call priority level A");
    }

}
