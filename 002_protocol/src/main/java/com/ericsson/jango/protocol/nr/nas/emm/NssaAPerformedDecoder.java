/*
 * Turns the NSSAA-performed bit into text: 0 means network slice-specific authentication and
 * authorization is not to be performed, and 1 means it is.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NssaAPerformedDecoder extends ValueMapDecoder {

    public NssaAPerformedDecoder() {

        register(0, "Network slice-specific authentication and authorization is not to be performed");
        register(1, "Network slice-specific authentication and authorization is to be performed");
    }
}
