/*
 * Maps continuation codes 1 to 10 to short result names, registering every pair in the inherited
 * ValueMapDecoder table during construction; code 0 gets no entry.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ContinuationDecoder extends ValueMapDecoder {

    public ContinuationDecoder(){
        register(1, "ok");
        register(2, "ueConnAbort");
        register(3, "nasAbort");
        register(4, "failure");
        register(5, "link");
        register(6, "dscrAbort");
        register(7, "ueLost");
        register(8, "failureRadioInf");
        register(9,"resOpt");
        register(10,"cRefDetach");

        
    }
}
