/*
 * Dissects a handover failure message. A header dissector built from an XML configuration reads
 * the header and yields the root field. The RR cause and then a PS cause element with iei 9 are
 * read from the same data, in that order. Both are added as children of the header field, which is
 * returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class HandoverFailureDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = 
			DissectorBuilder.createDissector(HandoverFailureDissector.class,
											   "handover-failure.cfg.xml"); //Message Header

	private static final IDissector RR_CAUSE_DISSECTOR = new RrCauseDissector();
	private static final IDissector PS_CAUSE_DISSECTOR = new PSCauseDissector("PS_Cause", 9);
	
	@Override
	public Field dissect(Layer layer, Field parent, 
						MessageContext context, IDataInfo data) {

		//Header
		Field HF = HEADER_DISSECTOR.dissect(layer, parent, context, data);

		HF.addChild(RR_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		HF.addChild(PS_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		
		return HF;
	}

}
