/*
 * Reads a PDU session status element through a TLV wrapper built from the caller's field info and
 * identifier. It then hands the element's remaining bytes back as a single binary field under the
 * same name.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class PduSessionStatusDissector extends AbstractNasDissector {

	private FieldInfo name;
	
	public PduSessionStatusDissector(FieldInfo name, int iei) {
		super(new TLVDissector(name, 8, iei, 8));
		this.name =  name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// No sub-fields are split out here; whatever the wrapper leaves in data becomes one
		// undecoded binary value.
		return createBinaryField(data, name);
	}

}
