/*
 * Package-private decoder that maps parameter identifiers 1 through 8 to NBIFOM parameter names.
 * ParameterIdentifierDecoder, by contrast, uses codes 1 to 3 for other parameters.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ParameterIdentifyerDecoder extends ValueMapDecoder {

    /**
     * Constructs and will initialize the decoder.
     */
	public ParameterIdentifyerDecoder() {
		register(1, "NBIFOM mode");
		register(2, "NBIFOM default access");
		register(3, "NBIFOM status");
		register(4, "NBIFOM routing rules");
		register(5, "NBIFOM IP flow mapping");
		register(6, "NBIFOM RAN rules handling");
		register(7, "NBIFOM Access stratum status");
		register(8, "NBIFOM access usability indication");
	}
	
}
