/*
 * Decodes the GPRSResumption element with a single shared type-value dissector. The whole element
 * is 8 bits long and carries the 4-bit tag 0x0C. dissect returns the resulting field as it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class GPRSResumptionDissector extends AbstractDissector {

	private static final IDissector TV_DISSECTOR = new TVDissector(
			FieldUtility.createInfo("GPRSResumption"), 8, 0x0C, 4);
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		return TV_DISSECTOR.dissect(layer, parent, context, data);
	}

}
