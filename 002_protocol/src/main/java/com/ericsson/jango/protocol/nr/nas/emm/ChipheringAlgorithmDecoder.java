/*
 * Maps the 5G encryption algorithm codes to their names, with an entry for every value from 0 to
 * 7. For example, 2 decodes to "5G encryption algorithm 128-5G-EA2", and 0 is the null ciphering
 * algorithm.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ChipheringAlgorithmDecoder extends ValueMapDecoder {
           
    public ChipheringAlgorithmDecoder() {
        register( 0, "5G encryption algorithm 5G-EA0 (null ciphering algorithm)"); 
        register( 1, "5G encryption algorithm 128-5G-EA1"); 
        register( 2, "5G encryption algorithm 128-5G-EA2"); 
        register( 3, "5G encryption algorithm 128-5G-EA3"); 
        register( 4, "5G encryption algorithm 5G-EA4"); 
        register( 5, "5G encryption algorithm 5G-EA5"); 
        register( 6, "5G encryption algorithm 5G-EA6"); 
        register( 7, "5G encryption algorithm 5G-EA7"); 
}
}
