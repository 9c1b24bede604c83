/*
 * Dissects a Service Accept message. A dissector built from service-accept.cfg.xml reads the
 * message and returns its field. Two more dissectors then run in list order on the same data: an
 * EPS bearer context status item tagged 0x57, then a GPRS timer 2 for T3448 tagged 0x6B. Each
 * result is added under the message field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;

import java.util.ArrayList;
import java.util.List;

public class ServiceAcceptDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public ServiceAcceptDissector() {
		dissector = DissectorBuilder.createDissector(ServiceAcceptDissector.class,
				"service-accept.cfg.xml");

		dissectors.add(new TLVDissector(FieldUtility
			.createInfo("epsBearerContextStatus"), 8, 0x57, 8));
		dissectors.add(new GprsTimer2Dissector("t3448Value", 0x6B));
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		Field serviceAcceptField = dissector.dissect(layer, parent,
				context, data);
		// Each child reads from where the previous one stopped and gets the message field as its
		// parent, so reordering the list changes which tag is looked for first.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer,
					serviceAcceptField, context, data);
			serviceAcceptField.addChild(field);
		}
		return serviceAcceptField;
	}
}
