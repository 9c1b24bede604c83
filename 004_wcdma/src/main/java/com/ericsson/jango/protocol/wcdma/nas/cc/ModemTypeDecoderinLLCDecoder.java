/*
 * Maps the 6-bit modem type read by LowLayerCompatibilityDissector to text, with intervals for the
 * national use and user specified ranges. Values 6 to 16, 29 and 31 have no entry, while 48 to 63
 * runs up to the largest value 6 bits can hold.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * 3.7.1.6.7
 */
class ModemTypeDecoderinLLCDecoder extends ValueMapDecoder {

	public ModemTypeDecoderinLLCDecoder() {
        registerInterval(0, 5,"National use");
        register(17,"Recommendation V.21");
        register(18,"Recommendation V.22");
        register(19,"Recommendation V.22 bis");
        register(20,"Recommendation V.23");
        register(21,"Recommendation V.26");
        register(22,"Recommendation V.26 bis");
        register(23,"Recommendation V.26 ter");
        register(24,"Recommendation V.27");
        register(25,"Recommendation V.27 bis");
        register(26,"Recommendation V.27 ter");
        register(27,"Recommendation V.29");
        register(28,"Recommendation V.32");
        register(30,"Recommendation V.34");
        // The intervals include both ends, so 32 to 47 and 48 to 63 cover ranges of values.
        registerInterval(32, 47,"National use");
        registerInterval(48, 63,"User specified");
	}
}
