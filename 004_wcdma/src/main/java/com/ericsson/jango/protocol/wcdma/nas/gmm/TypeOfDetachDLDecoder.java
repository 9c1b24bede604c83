/*
 * Maps downlink detach type values to text; value 2 and the whole range 4 to 7 share one label
 * held in a constant.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TypeOfDetachDLDecoder extends ValueMapDecoder {

	private static final String RE_ATTACH_NOT_REQUIRED = "re-attach not required";

	public TypeOfDetachDLDecoder() {
		register(1, "re-attach required");
		register(2, RE_ATTACH_NOT_REQUIRED);
		register(3, "IMSI detach");
		registerInterval(4, 7, RE_ATTACH_NOT_REQUIRED);
	};

}
