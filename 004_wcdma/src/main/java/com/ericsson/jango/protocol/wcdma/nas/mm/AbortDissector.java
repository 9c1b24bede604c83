/*
 * Dissects an Abort message entirely from an XML layout. The header dissector parses the fields
 * that Abort.cfg.xml describes, and its result is returned as the message field. No further
 * elements are read in code.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AbortDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(AbortDissector.class, "Abort.cfg.xml");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return Identity;
	}
}
