/*
 * Decodes START CC. The header dissector from start-cc.cfg.xml builds the root field, then the
 * call control capabilities dissector runs on the same data and its result is attached to that
 * root.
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
 * Dissector for Start CC
 *
 */

public class StartCCDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StartCCDissector.class,
    		"start-cc.cfg.xml");
	private static final IDissector CC_CAP_DISSECTOR = new CallControlCapabilitiesDissector();
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field startCC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// The capabilities dissector is passed parent, not startCC, and startCC must be non-null
		// for this call to attach the result.
		startCC.addChild(CC_CAP_DISSECTOR.dissect(layer, parent, context, data));
		
		return 	startCC;
		
	}

}
