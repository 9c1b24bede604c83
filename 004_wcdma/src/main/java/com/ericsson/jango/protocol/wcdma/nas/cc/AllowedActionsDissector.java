/*
 * Parses the allowed actions element with a shared TLV dissector. When the value has data, a
 * one-wide "CCBS" child is added and decoded through `CCBSActivationDecoder`.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class AllowedActionsDissector extends AbstractDissector {
	
	public static final IDissector TLV_DISSECTOR = new TLVDissector(FieldUtility.createInfo("allowedActions"),8,123,8);
	public static final FieldInfo CCBS_ACT_INFO = FieldUtility.createInfo("CCBS","string");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field AA = TLV_DISSECTOR.dissect(layer, parent, context, data);
		// A null TLV result means the element produced no field, and the method returns null.
		if (AA == null) {
			return null;
		}
		// The CCBS bit is read from a view over the TLV field, so reading starts at the element's
		// value.
		IDataInfo valueData= data.create(AA);
		if(valueData.hasRemainingData()){
			// A new one-wide type and decoder are created on each call, instead of once for the
			// class.
			IFieldType CCBS_type= FieldUtility.createType(1,false);
			CCBS_type.setDecoder(new CCBSActivationDecoder());
			AA.addChild(valueData.createField(CCBS_ACT_INFO,CCBS_type));
		}
		
		return AA;
	}

}
