/*
 * Reads the authentication parameter RAND as a tagged, fixed-size value and exposes its bytes as a
 * single binary field, with no further decoding.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class AuthenticationParameterRANDDissector extends AbstractNasDissector {
	
	private FieldInfo name;
	
	public AuthenticationParameterRANDDissector(FieldInfo name, int iei) {
		// 136 bits is 17 octets, and the 8-bit tag leaves 128 bits for the RAND itself; being TV,
		// no length octet is read.
		super(new TVDissector(name, 136, iei, 8));
		this.name = name;
	}
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return createBinaryField(data, name);
	}

}
