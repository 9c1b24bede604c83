/*
 * Labels PDU type values 112 to 116 (0x70 to 0x74) with their message names, each with its hex
 * value; RimDissector attaches it to its PDU type field.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class PduTypeDecoder extends ValueMapDecoder {

	public PduTypeDecoder(){
		super();
		register(112, "RAN-INFORMATION (0x70)");
		register(113, "RAN-INFORMATION-REQUEST (0x71)");
		register(114, "RAN-INFORMATION-ACK (0x72)");
		register(115, "RAN-INFORMATION-ERROR (0x73)");
		register(116, "RAN-INFORMATION-APPLICATION-ERROR (0x74)");
	}

}
