/*
 * Maps the flag value 0 or 1 to text; ExtendedEMMCauseDissector attaches it to its one-bit
 * epsOptimizationInfo field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EpsOptimizationInfo extends ValueMapDecoder{
    public EpsOptimizationInfo(){
    	register(0, "No EPS optimization information");
    	register(1, "requested EPS optimization not supported");
    }
}
