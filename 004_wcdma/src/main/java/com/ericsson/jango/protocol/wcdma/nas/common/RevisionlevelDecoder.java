/*
 * Maps the 2-bit revision level of Classmark 2 to its meaning. Each of the four codes 0 to 3 has
 * an entry, so every value has text.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RevisionlevelDecoder extends ValueMapDecoder {


    /**
     * Constructor
     */
    public RevisionlevelDecoder() {
        super();
        
        register(0, "Reserved for GSM phase 1");
        register(1,"Used by GSM phase 2 mobile stations");
        register(2,"Used by mobile stations supporting R99 or later versions of the protocol");
        register(3,"Reserved for future use");
    }

}
