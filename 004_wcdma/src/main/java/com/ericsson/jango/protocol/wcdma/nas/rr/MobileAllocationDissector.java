/*
 * Dissects a named mobile allocation element as an opaque value. The one-argument constructor
 * selects an LV dissector with an 8-bit length. The two-argument constructor selects a TLV
 * dissector that expects the given iei. dissect simply forwards to whichever dissector was chosen.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MobileAllocationDissector extends AbstractDissector {

	private final IDissector DISSECTOR;

	public MobileAllocationDissector(String name) {
		this.DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	} // MobileAllocationDissector(String)

	public MobileAllocationDissector(String name, int iei) {
		this.DISSECTOR = new TLVDissector(FieldUtility.createInfo(name),
							8, iei, 8);
	} // MobileAllocationDissector(String, int)

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		return this.DISSECTOR.dissect(layer, parent, context, data);
	}

}
