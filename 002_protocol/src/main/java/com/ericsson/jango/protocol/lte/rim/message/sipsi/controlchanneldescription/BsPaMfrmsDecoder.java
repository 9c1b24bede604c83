/*
 * Supplies the labels for the bsPaMfrms field of the control channel description. It pairs each
 * raw value from 0 to 7 with a paging period counted in multiframes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.controlchanneldescription;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class BsPaMfrmsDecoder extends ValueMapDecoder {

    public BsPaMfrmsDecoder() {
        // The period is always the raw value plus two, so 0 gives 2 multiframes and 7 gives 9;
        // values above 7 get no entry here.
        register(0, "2 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
        register(1, "3 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup");
        register(2, "4 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
        register(3, "5 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
        register(4, "6 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
        register(5, "7 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
        register(6, "8 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
        register(7, "9 multiframes period for transmission of PAGING REQUEST messages to the same paging subgroup.");
    }

}
