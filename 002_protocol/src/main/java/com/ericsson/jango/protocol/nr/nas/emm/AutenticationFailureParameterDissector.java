/*
 * Reads an authentication failure parameter as an opaque value. The constructor picks the framing:
 * untagged length-value, or tagged with an IEI. dissectInternal then turns the bytes that framing
 * hands over into one binary field under the stored name, with no further decoding.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class AutenticationFailureParameterDissector extends AbstractNasDissector {
	
	private final FieldInfo name;
	
	public AutenticationFailureParameterDissector(FieldInfo name) {
		// Untagged length-value form, with no IEI to match.
		super(new LVDissector(name, 8));
		this.name = name;
	}
	
	public AutenticationFailureParameterDissector(FieldInfo name, int iei) {
		// Tagged form; AuthenticationFailureDissector passes tag 0x30 here.
		super(new TLVDissector(name, 8, iei, 8));
		this.name = name;
	}
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return createBinaryField(data, name);
	}
}
