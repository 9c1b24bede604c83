/*
 * Maps the values 0 and 1 to texts saying which source supplies the PI value and possibly C2 or
 * other parameters: the SI 4 rest octets (0) or a System information type 7 or 8 message (1).
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ACSInSys4Decoder extends ValueMapDecoder {

	public ACSInSys4Decoder() {
		register(0,
				"The SI 4 rest octets, if present, and SI 7 and SI 8 rest octets, if so indicated in the SI 4 rest octets shall be used to derive the value of PI and possibly C2 parameters and/or other parameters");
		register(1,
				"The value of PI and possibly C2 parameters and/or other parameters in a System information type 7 or type 8 message shall be used");
	}

}
