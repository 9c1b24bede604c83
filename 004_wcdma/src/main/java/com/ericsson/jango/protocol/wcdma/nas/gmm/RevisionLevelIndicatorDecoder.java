/*
 * Maps 0 and 1 to whether the MS supports R99 or later versions of the protocol; nothing else is
 * registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionLevelIndicatorDecoder extends ValueMapDecoder {
    public RevisionLevelIndicatorDecoder() {
        register(0, "used by a MS not supporting R99 or later versions of the protocol");
        register(1, "used by a MS supporting R99 or later versions of the protocol");
    }
}
