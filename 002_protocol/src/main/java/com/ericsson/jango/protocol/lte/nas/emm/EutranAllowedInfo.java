/*
 * Maps the flag value 0 or 1 to text; ExtendedEMMCauseDissector uses it for the eutranAllowed
 * field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EutranAllowedInfo extends ValueMapDecoder{
    public EutranAllowedInfo(){
    	register(0, "E-UTRAN allowed");
    	register(1, "E-UTRAN not allowed");
    }
}
