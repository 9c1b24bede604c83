/*
 * Dissects a CM Service Prompt message. The XML-configured header dissector parses the message,
 * and any field produced by a listed child dissector would be appended under that header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class CMServicePromptDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(CMServicePromptDissector.class, "CM-service-prompt.cfg.xml");
	/**
	 * Nothing is ever added to this list. The loop in dissect therefore runs zero times, and the
	 * result is exactly the header dissector's field.
	 */
	private final List<IDissector> DISSECTORS = new ArrayList<>();
	

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field Identity = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		for (IDissector childDissector : DISSECTORS) {
			Field field = childDissector.dissect(layer, Identity, context, data);
			Identity.addChild(field);
		}
		return Identity;
	}
}
