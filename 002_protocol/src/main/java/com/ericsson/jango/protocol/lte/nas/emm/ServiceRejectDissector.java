/*
 * Dissects a Service Reject message. A dissector built from service-reject.cfg.xml returns the
 * message field. Three timer dissectors then run in list order on the same data: T3442 as a GPRS
 * timer tagged 0x5B, then T3346 and T3448 as GPRS timer 2 items tagged 0x5F and 0x6B. Each result
 * becomes a child of the message field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimerDissector;

import java.util.ArrayList;
import java.util.List;

public class ServiceRejectDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public ServiceRejectDissector() {
		dissector = DissectorBuilder.createDissector(ServiceRejectDissector.class,
				"service-reject.cfg.xml");

		dissectors.add(new GprsTimerDissector("t3442Value", 0x5B));
		dissectors.add(new GprsTimer2Dissector("t3346Value", 0x5F));
		dissectors.add(new GprsTimer2Dissector("t3448Value", 0x6B));
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		Field serviceRejectField = dissector.dissect(layer, parent,
				context, data);
		// Order matters because all the children share one data position; the list follows the
		// ascending tag order 0x5B, 0x5F, 0x6B.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer,
					serviceRejectField, context, data);
			serviceRejectField.addChild(field);
		}
		return serviceRejectField;
	}
}
