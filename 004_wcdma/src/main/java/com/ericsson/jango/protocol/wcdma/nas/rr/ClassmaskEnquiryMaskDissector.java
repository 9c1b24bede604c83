/*
 * Decodes a class-mask enquiry element in two steps. First a length-prefixed (LV) or tagged (TLV)
 * wrapper delimits the element. Then the delimited data is re-read as one 8-bit child named
 * valuePart, under a root field that carries the given name. Which wrapper is used depends on
 * which constructor built the instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ClassmaskEnquiryMaskDissector extends AbstractDissector {
	private final FieldInfo name_info;
	private final IDissector DISSECTOR;
	private static final FieldInfo VALUE_INFO = FieldUtility.createInfo("valuePart", "string");
	
	public ClassmaskEnquiryMaskDissector(String name) {
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	}

	
	public ClassmaskEnquiryMaskDissector(String name, int iei) {
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
	}
	
	
	/**
	 * Returns null when the wrapper matches nothing, so an absent element yields null. Otherwise
	 * the result is the field that dissectInternal builds from a data view that data.create makes
	 * over the wrapper's field.
	 */
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		if(field == null) {
			return field;
		}
		IDataInfo value = data.create(field);
		return dissectInternal(value, context, layer);
	}

	protected Field dissectInternal(IDataInfo data, MessageContext context,
			Layer layer) {
		Field mask = createRootField(data, name_info);
		IFieldType value_type = FieldUtility.createType(8, false);
		value_type.setDecoder(new ClassmaskEnquiryMaskDecoder());
		mask.addChild(data.createField(VALUE_INFO, value_type));
		return mask;
	}
	

}
