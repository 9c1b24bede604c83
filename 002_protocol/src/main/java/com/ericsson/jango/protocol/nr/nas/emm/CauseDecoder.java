/*
 * Maps the cause codes 0 to 2 to S-NSSAI texts; the class is package-private, so only this package
 * can create it.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CauseDecoder extends ValueMapDecoder {
    
    public CauseDecoder() {
        register( 0, "S-NSSAI not available in the current PLMN or SNPN"); 
        register( 1, "S-NSSAI not available in the current registration area"); 
        register( 2, "Network slice specific authentication and authorization pending for the S-NSSAI"); 
    } 


}
