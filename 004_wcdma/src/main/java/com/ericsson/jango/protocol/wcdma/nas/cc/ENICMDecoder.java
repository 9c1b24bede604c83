/*
 * Maps 0 and 1 to whether the mobile station supports ENICM.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ENICMDecoder extends ValueMapDecoder {
    ENICMDecoder(){
        register(0,"The mobile station does not support ENICM");
        register(1,"The mobile station supports ENICM");
    }

}
