/*
 * Dissects a CM Service Request message. The XML-configured header dissector parses the fixed part
 * into CMSREQ. Then each child dissector runs in list order on the same data, with CMSREQ as its
 * parent, and its result is appended under CMSREQ.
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

public class CMServiceRequestDissector extends AbstractDissector {
	
	private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(CMServiceRequestDissector.class, "CM-service-request.cfg.xml");
	private final List<IDissector> DISSECTORS = new ArrayList<>();
	
	public CMServiceRequestDissector() {
		// Priority level is the only child. It is named Priority and takes 8 as its second
		// argument, and its field is placed under CMSREQ.
		DISSECTORS.add(new PriorityLevelDissector("Priority", 8));
	}
	
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field CMSREQ = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		for (IDissector childDissector : DISSECTORS) {
			Field field = childDissector.dissect(layer, CMSREQ, context, data);
			CMSREQ.addChild(field);
		}
		return CMSREQ;
	}
}
