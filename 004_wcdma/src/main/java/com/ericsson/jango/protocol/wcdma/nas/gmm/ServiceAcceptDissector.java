/*
 * Decodes a service accept message. A root field is dissected from an XML-configured dissector,
 * and then one child, the PDP context status dissector, runs against the same data and attaches
 * its field under the root. The list form matches the other message dissectors here, so more
 * children can be added in the constructor.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for SERVICE ACCEPT in 3GPP TS 24.008.
 * 
 */
public class ServiceAcceptDissector extends AbstractDissector {

	private final IDissector dissector = DissectorBuilder.createDissector(ServiceAcceptDissector.class, "service-accept.cfg.xml");

	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public ServiceAcceptDissector() {
		super();
		dissectors.add(new PDPContextStatusDissector("PDPcontextstatus", 50));

	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {

		// The root is created first because the child needs it as its parent.
		Field ServiceAcceptField = dissector.dissect(layer, parent, context, dataInfo);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, ServiceAcceptField, context, dataInfo);
			ServiceAcceptField.addChild(field);
		}
		return ServiceAcceptField;
	}
}
