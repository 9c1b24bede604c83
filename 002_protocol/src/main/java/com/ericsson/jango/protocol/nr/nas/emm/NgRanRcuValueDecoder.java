/*
 * Turns the NG-RAN radio capability update bit into text: 0 maps to not needed and 1 to needed.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NgRanRcuValueDecoder extends ValueMapDecoder {

    public NgRanRcuValueDecoder() {

        register(0, "NG-RAN radio capability update not needed");
        register(1, "NG-RAN radio capability update needed");
    }
}
