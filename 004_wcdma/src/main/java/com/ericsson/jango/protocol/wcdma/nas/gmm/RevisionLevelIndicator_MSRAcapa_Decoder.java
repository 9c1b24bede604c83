/*
 * Maps 0 to an ME of Release 98 or older and 1 to Release 99 onwards.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionLevelIndicator_MSRAcapa_Decoder extends ValueMapDecoder {
    public RevisionLevelIndicator_MSRAcapa_Decoder() {
        register(0, "The ME is Release 98 or older");
        register(1, "The ME is Release 99 onwards");
    }
}
