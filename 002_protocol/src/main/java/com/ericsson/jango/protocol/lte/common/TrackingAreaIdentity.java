/*
 * Reads a tracking area identity as a parent field holding a PLMN ID, dissected by
 * PlmnIdDissector24p from the same data, followed by a 16-bit TAC.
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

public class TrackingAreaIdentity extends AbstractDissector {

	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();

	private static final FieldInfo TRACKING_AREA_ID_INFO = FieldUtility.createInfo("trackingAreaIdentity");
	private static final FieldInfo TAC_INFO = FieldUtility.createInfo("tac", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field trackingAreaIndentity = createRootField(data, TRACKING_AREA_ID_INFO);
		trackingAreaIndentity.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
		// The TAC is read from wherever the PLMN dissector left the shared position, so that
		// dissector has to consume exactly its PLMN ID bits.
		trackingAreaIndentity.addChild(data.createField(TAC_INFO, FieldTypeRegistry.U16));
		return trackingAreaIndentity;
	}

}
