/*
 * Decodes a service reject message. An XML-configured dissector produces the root field. A cause
 * dissector and then a timer dissector run in that order against the same data info, and each
 * resulting field is added under the root. The child list is built once in the constructor and
 * only read by dissect.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for SERVICE REJECT in 3GPP TS 24.008.
 * 
 */
public class ServiceRejectDissector extends AbstractDissector {

	private final IDissector dissector = DissectorBuilder.createDissector(ServiceRejectDissector.class, "service-reject.cfg.xml");

	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public ServiceRejectDissector() {
		super();
		// The cause comes first in the list, so it is dissected before the timer.
		dissectors.add(new GMMCauseDissector(FieldUtility.createInfo("GMMCause", "string"), 8, 0, 0));
		dissectors.add(new GprsTimer2Dissector("T3346value", 58));

	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {

		Field ServiceRejectField = dissector.dissect(layer, parent, context, dataInfo);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, ServiceRejectField, context, dataInfo);
			ServiceRejectField.addChild(field);
		}
		return ServiceRejectField;
	}
}
