/*
 * Decodes START DTMF REJECT. Header fields come from start-DTMF-rej.cfg.xml, and a cause element
 * read from the same data is attached beneath them.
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
 * Dissector for  START DTMF REJECT
 *
 */
public class StartDTMFRejectDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
			StartDTMFRejectDissector.class, "start-DTMF-rej.cfg.xml");
	/**
	 * Named "cause"; StatusDissector uses the same label for its cause field.
	 */
	private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		field.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		return field;
	}
}
