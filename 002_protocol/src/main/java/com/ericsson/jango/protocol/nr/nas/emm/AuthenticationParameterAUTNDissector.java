package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * The content of the authentication parameter AUTN information element is defined in
 * TS 33.102 [21]. The authentication parameter AUTN is sent by the network to the UE to
 * authenticate the serving network and needs to be acceptable by the USIM for
 * successful authentication.
 *
 */
public class AuthenticationParameterAUTNDissector extends AbstractNasDissector {
	
	private FieldInfo name;
	
	public AuthenticationParameterAUTNDissector(FieldInfo name, int iei) {
		// AUTN always arrives tagged: the IEI and an 8-bit length come before the contents, so the
		// length is read from the message and not fixed here.
		super(new TLVDissector(name, 8, iei, 8));
		this.name = name;
	}
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// AUTN is kept as raw bytes.
		return createBinaryField(data, name);
	}

}
