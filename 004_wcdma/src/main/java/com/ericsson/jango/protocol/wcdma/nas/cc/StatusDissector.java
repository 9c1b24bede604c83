/*
 * Decodes STATUS. The header from status.cfg.xml forms the root, then cause, call state and
 * auxiliary states are read in that order from the same data and attached as children.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Dissector for STATUS
 *	
 */
public class StatusDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StatusDissector.class, "status.cfg.xml");
	private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause");
	private static final IDissector CALL_STATE_DISSECTOR = new CallStateDissector("callState");
	private static final IDissector AUX_STATE_DISSECTOR = new AuxiliaryStatesDissector();

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// The order of these three calls is the order of the children, and each call is given the
		// outer parent rather than field.
		field.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		field.addChild(CALL_STATE_DISSECTOR.dissect(layer, parent, context,	data));

		field.addChild(AUX_STATE_DISSECTOR.dissect(layer, parent, context, data));

		return field;
	}

}
