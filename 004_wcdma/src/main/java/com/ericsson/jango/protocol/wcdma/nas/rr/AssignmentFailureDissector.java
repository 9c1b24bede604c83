/*
 * Decodes an ASSIGNMENT FAILURE message by handing the data to a single header dissector.
 * DissectorBuilder builds that dissector once from the named XML configuration, and every instance
 * shares it. It adds no fields of its own.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * ASSIGNMENT FAILURE message content
 * 
 */

public class AssignmentFailureDissector extends AbstractDissector {

	private final static IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(AssignmentFailureDissector.class,
					"assignment-failure.cfg.xml");

	/**
	 * The constructor of the class.
	 */
	public AssignmentFailureDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// Whatever the header dissector returns is passed back unchanged, including any null.
		Field AF = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return AF;
	}

}
