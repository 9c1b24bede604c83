/*
 * Dissects MCH scheduling information as a list of pairs. The number of pairs comes from the
 * parent's "length" field, and each pair is a U5 lcid followed by a U11 stopMtch.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidMchSchedulingInfo extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_CONTROL_MCH_SCHEDULING_INFORMATION = FieldUtility.createInfo("mchSchedulingInformation");
	private static final FieldInfo FIELD_MAC_CONTROL_LCID = FieldUtility.createInfo("lcid", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_STOP_MTCH = FieldUtility.createInfo("stopMtch", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// A missing length field leaves length at 0, which produces a root with no children.
		IField lengthField = parent.getField("length");
		int length = 0;
		if(lengthField != null){
			length = (int) lengthField.getValue(int.class);
		}		
		Field root = createRootField(data,FIELD_MAC_CONTROL_MCH_SCHEDULING_INFORMATION);
		//MAC control element contains pairs of LCID and STOP_MTCH
		for(int i=0;i<length/2;i++){
			// Each pair is 5 + 11 = 16 bits, so the loop runs length/2 times. With integer
			// division, a length of 5 gives 2 pairs and leaves the last byte unread.
			root.addChild(data.createField(FIELD_MAC_CONTROL_LCID, FieldTypeRegistry.U5));
			root.addChild(data.createField(FIELD_MAC_CONTROL_STOP_MTCH, FieldTypeRegistry.U11));
		}

		return root;
	}	

}
