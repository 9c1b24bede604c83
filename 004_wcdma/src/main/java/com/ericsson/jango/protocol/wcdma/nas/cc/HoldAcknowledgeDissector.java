/*
 * Dissects a hold acknowledge message by handing it whole to a dissector built from the
 * hold-acknowledge.cfg.xml description; its result is returned as it is.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class HoldAcknowledgeDissector extends AbstractDissector{
	
	/**
	 * Static, so the description is loaded when the class is initialised and one dissector serves
	 * every instance.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(HoldAcknowledgeDissector.class, "hold-acknowledge.cfg.xml");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {		
		Field HA = HEADER_DISSECTOR.dissect(layer, parent, context, data);		
		return HA;
	}
}
