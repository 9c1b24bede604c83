/*
 * Maps 0 to point-to-point and marks 1 as reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ConfigurationDecoder extends ValueMapDecoder {
    ConfigurationDecoder(){
        register(0,"point-to-point");
        register(1,"reserved");
    }

}
