/*
 * Reads a global eNB ID as a PLMN ID from PlmnIdDissector36p, then an 8-bit type code shown as
 * Macro or Home text. The type's numeric value then decides how many bits the eNB ID takes. The
 * type field has to be added before the switch, because the switch reads it back from the parent
 * by name.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector36p;

public class GlobalEnbId extends AbstractDissector {

	private static final String FIELD_TYPE = "type";

	private static final FieldInfo GLOBAL_ENB_ID_INFO = FieldUtility.createInfo("globalEnbID");
	private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector36p();
	private static final FieldInfo TYPE_INFO = FieldUtility.createInfo(FIELD_TYPE, "string");
	private static final IFieldType TYPE_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo ENB_ID_INFO = FieldUtility.createInfo("enbID", "int");

	static {
		// The decoder is attached once in the static block, shared by every instance, so the type
		// field displays as Macro or Home text.
		TYPE_TYPE.setDecoder(new EnbTypeDecoder());
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field globalEnbId = createRootField(data, GLOBAL_ENB_ID_INFO);
		globalEnbId.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, data));
		globalEnbId.addChild(data.createField(TYPE_INFO, TYPE_TYPE));
		// The switch uses the raw code: 0 reads a 20-bit eNB ID, 1 reads a 28-bit one, and any
		// other code adds no eNB ID field and reads no further bits.
		switch ((int) globalEnbId.getField(FIELD_TYPE).getValue(int.class)) {
		case 0:
			globalEnbId.addChild(data.createField(ENB_ID_INFO, FieldTypeRegistry.U20));
			break;
		case 1:
			globalEnbId.addChild(data.createField(ENB_ID_INFO, FieldTypeRegistry.U28));
			break;
		}
		return globalEnbId;
	}

}
