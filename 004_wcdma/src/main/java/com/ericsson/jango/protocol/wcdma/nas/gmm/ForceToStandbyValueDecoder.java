/*
 * Maps decoded force-to-standby values to text: 0 and 1 get their own labels, and 2 through 7
 * share one label.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ForceToStandbyValueDecoder extends ValueMapDecoder {
    
    public ForceToStandbyValueDecoder() {
        
        register(0, "not indicated");
        register(1, "indicated");
        // The whole interval from 2 to 7 maps to the same label.
        registerInterval(2, 7, "force to standby not indicated by this version of the protocol");
        
    }
    
}
