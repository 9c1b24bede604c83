/*
 * Reads a cell identifier as a parent field holding a full routing area identification followed by
 * a 16-bit cell ID, both taken in sequence from the same data.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class CellIdentifier extends AbstractDissector {
	
	private static final RoutingAreaIdentification ROUTING_AREA_IDENTIFICATION_DISSECTOR = new RoutingAreaIdentification();
	
	private static final FieldInfo CELL_IDENTIFIER_INFO = FieldUtility.createInfo("cellIdentifier");
	private static final FieldInfo CELL_ID_INFO = FieldUtility.createInfo("cellID", "int");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field cellIdentifier = createRootField(data, CELL_IDENTIFIER_INFO);
		// The routing area dissector consumes its PLMN ID, LAC and RAC first, so the cell ID read
		// next starts right after the RAC.
		cellIdentifier.addChild(ROUTING_AREA_IDENTIFICATION_DISSECTOR.dissect(layer, parent, context, data));
		cellIdentifier.addChild(data.createField(CELL_ID_INFO, FieldTypeRegistry.U16));
		return cellIdentifier;
	}
	
}
