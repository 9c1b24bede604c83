/*
 * Maps the access type codes 1 to 3 to their readable names; other values have no entry here.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class AccessTypeDecoder extends ValueMapDecoder {
    
    public AccessTypeDecoder() {
        register( 1, "3GPP access"); 
        register( 2, "Non-3GPP access"); 
        register( 3, "3GPP and non-3GPP access"); 
    } 
}
