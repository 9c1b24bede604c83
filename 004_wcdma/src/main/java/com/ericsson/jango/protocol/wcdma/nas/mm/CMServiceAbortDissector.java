/*
 * Dissects a CM Service Abort message with the XML-driven header dissector alone. The field it
 * builds from CM-service-abort.cfg.xml is returned as is. Each instance builds its own header
 * dissector, and no elements are read in code.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CMServiceAbortDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(CMServiceAbortDissector.class, "CM-service-abort.cfg.xml");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return Identity;
	}
}
