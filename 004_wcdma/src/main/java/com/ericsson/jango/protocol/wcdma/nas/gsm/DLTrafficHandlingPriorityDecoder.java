/*
 * Maps a traffic handling priority code to text: 0 reads as Reserved, and 1 to 3 read as priority
 * levels 1 to 3.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * DL traffic handling priority decoder
 */
class DLTrafficHandlingPriorityDecoder extends ValueMapDecoder {

    public DLTrafficHandlingPriorityDecoder() {
        this.register(0x0, "Reserved");
        this.register(0x1, "Priority level 1");
        this.register(0x2, "Priority level 2");
        this.register(0x3, "Priority level 3");
    }
}
