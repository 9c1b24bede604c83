/*
 * Dissects a CM Service Reject message. The header dissector built from XML parses the fixed part.
 * Then each child dissector runs in list order with the header field as its parent, and its result
 * is attached beneath that field.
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

public class CMServiceRejectDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(CMServiceRejectDissector.class, "CM-service-reject.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();
	
	public CMServiceRejectDissector() {
		// The MM timer element, built with its default settings, is the only element read after
		// the header.
		DISSECTORS.add(new MMTimerDissector());
	}
	
	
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
