/*
 * Reads a routing area identification as one parent field with three children in fixed order: a
 * PLMN ID from PlmnIdDissector24p, a 16-bit LAC and an 8-bit RAC. CellIdentifier embeds this
 * dissector, so changing its layout moves the cell ID that CellIdentifier reads next.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;

public class RoutingAreaIdentification extends AbstractDissector {

	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();

	private static final FieldInfo ROUTING_AREA_ID_INFO = FieldUtility.createInfo("routingAreaIdentification");
	private static final FieldInfo LAC_INFO = FieldUtility.createInfo("lac", "int");
	private static final FieldInfo RAC_INFO = FieldUtility.createInfo("rac", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field routingAreaIdentification = createRootField(data, ROUTING_AREA_ID_INFO);
		// The PLMN dissector must leave the shared data position after the PLMN ID, because the
		// LAC is read from wherever it stops.
		routingAreaIdentification.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
		routingAreaIdentification.addChild(data.createField(LAC_INFO, FieldTypeRegistry.U16));
		// The RAC is the final 8 bits, so 24 bits in all follow the PLMN ID.
		routingAreaIdentification.addChild(data.createField(RAC_INFO , FieldTypeRegistry.U8));
		return routingAreaIdentification;
	}

}
