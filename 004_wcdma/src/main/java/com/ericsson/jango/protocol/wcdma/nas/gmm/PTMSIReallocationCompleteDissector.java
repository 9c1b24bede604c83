/*
 * Dissects a P-TMSI reallocation complete message with a single dissector built by
 * DissectorBuilder from ptmsi-reallocation-complete.cfg.xml. The dissect method passes its
 * arguments through unchanged and returns that dissector's field, adding no children of its own.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class PTMSIReallocationCompleteDissector extends AbstractDissector {
	private final IDissector dissector = DissectorBuilder.createDissector(
			PTMSIReallocationCompleteDissector.class,
			"ptmsi-reallocation-complete.cfg.xml");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		// dissecting PTMSI Reallocation Complete message
		Field PTMSIReallocationCompleteField = dissector.dissect(layer, parent,
				context, data);
		
		return PTMSIReallocationCompleteField;
	}
}
