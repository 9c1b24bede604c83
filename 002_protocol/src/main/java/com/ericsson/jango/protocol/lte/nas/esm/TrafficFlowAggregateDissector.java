/*
 * Dissects a traffic flow aggregate by delegating entirely to a traffic flow template dissector
 * and returning its result unchanged.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class TrafficFlowAggregateDissector extends AbstractDissector {

	/**
	 * One shared instance, created with the name trafficFlowAggregate, serves every call.
	 */
	private static final IDissector TRAFFIC_FLOW_TEMPLATE_DISSECTOR = new TrafficFlowTemplateDissector("trafficFlowAggregate");
	
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		return TRAFFIC_FLOW_TEMPLATE_DISSECTOR.dissect(layer, parent, context, data);
	}

}
