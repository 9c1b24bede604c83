/*
 * Dissects a hold reject message as a header, described in hold-reject.cfg.xml, followed by a
 * cause element.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class HoldRejectDissector extends AbstractDissector{
	
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(HoldRejectDissector.class, "hold-reject.cfg.xml");
	private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {		
		Field HR = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// The cause is read from the same data right after the header, so the header dissector
		// must leave the position at the cause; the cause field goes under HR, although parent is
		// what is passed to CauseDissector.
		HR.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		return HR;
	}
}
