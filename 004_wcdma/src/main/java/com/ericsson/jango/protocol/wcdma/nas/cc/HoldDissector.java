/*
 * Dissects a hold message by handing it whole to a dissector built from the hold.cfg.xml
 * description and returning that result.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class HoldDissector extends AbstractDissector{
	
	/**
	 * Static, so the description is loaded once at class initialisation and shared by all
	 * instances.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(HoldDissector.class, "hold.cfg.xml");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {		
		Field hold = HEADER_DISSECTOR.dissect(layer, parent, context, data);	
		return hold;
	}

}
