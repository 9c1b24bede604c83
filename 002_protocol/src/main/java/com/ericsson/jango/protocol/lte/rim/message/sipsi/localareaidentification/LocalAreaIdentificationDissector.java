/*
 * Dissects a local area identification into one root field with two children, read from the data
 * in this order: a PLMN identity produced by a shared PlmnIdDissector24p, then the LAC read as a
 * U16 int.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.localareaidentification;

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

/**
 * Performs the message dissection for a LocalAreaIdentification message
 * 
 */
public class LocalAreaIdentificationDissector extends AbstractDissector {

	private final static FieldInfo LOCAL_AREA_IDENTIFICATION = FieldUtility
			.createInfo("localAreaIdentification");
	private final static FieldInfo LAC = FieldUtility.createInfo("lac", "int");

	/**
	 * A single static instance is shared by every instance of this class and every call to
	 * dissect.
	 */
	private final static IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext messageContext, IDataInfo data) {
		Field root = createRootField(data, LOCAL_AREA_IDENTIFICATION);
		// The PLMN part is read from the same data before the LAC, so it must stay first. It
		// receives the caller's parent rather than root, and its returned field is then attached
		// under root.
		root.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, messageContext,
				data));
		root.addChild(data.createField(LAC, FieldTypeRegistry.U16));
		return root;
	}
}
