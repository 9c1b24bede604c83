/*
 * Dissects a detach accept message entirely through one dissector built from detach-accept.cfg.xml
 * in the constructor; dissect passes its arguments straight through and returns whatever field
 * that dissector produces.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Implementation of the Detach accept.
 */
public class DetachAcceptDissector extends AbstractDissector {

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return dissector.dissect(layer, parent, context, data);
	}
	
	private final IDissector dissector;

	public DetachAcceptDissector() {
		super();
		dissector = DissectorBuilder.createDissector(DetachAcceptDissector.class, "detach-accept.cfg.xml");
	}
}
