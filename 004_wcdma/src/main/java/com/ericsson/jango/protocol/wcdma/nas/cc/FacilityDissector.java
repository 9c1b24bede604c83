/*
 * Dissects a facility information element. An LV wrapper, or a TLV wrapper when an IEI is given,
 * is read first, with an 8-bit length. Its value is then split into components: the first octet of
 * each picks the dissector, with 0xa1 to 0xa4 selecting invoke, return result, return error or
 * reject. Any other octet turns the rest of the value into one unknownData field. All components
 * become children of a single root field built over the value.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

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

public class FacilityDissector extends AbstractDissector {

	/**
	 * Reads the wrapper; whether it is LV or TLV is fixed by which constructor ran.
	 */
	private final IDissector DISSECTOR;
	private final FieldInfo name_info;

	public FacilityDissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	}

	/**
	 * iei is the 8-bit tag that the TLV form expects in front of the length.
	 */
	public FacilityDissector(String name, int iei) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8,
				iei, 8);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		Field field = DISSECTOR.dissect(layer, parent, context, data);
		if (field == null)
			return null;
		// value covers the bytes of the dissected field, and all component parsing below reads
		// from it rather than from data.
		IDataInfo value = data.create(field);

		// skip a trailing remainder of at most one octet after the facility
		long lenRemaining = data.getRemainingLength();
		// The test is true for 1 to 8 bits left; with 8 bits left after the element the outer data
		// is moved to its end, while with 16 bits left it is untouched.
		if (lenRemaining != 0
				&& (lenRemaining < 8 || lenRemaining == 8)) {
			data.movePosition(data.getRemainingLength());
		}

		Field facility = createRootField(value, name_info);
		// dissectInternal returns the same facility field or null, so the loop stops as soon as it
		// returns null.
		while (value.getRemainingLength() > 0){
			Field next = dissectInternal(value, context, layer, facility);
			if (next == null) {
				break;
			}
			facility = next;
		}


		return facility;
	}

	protected Field dissectInternal(IDataInfo data, MessageContext context,
			Layer layer, Field facility) {
		// With fewer than 16 bits, a tag octet and a length octet cannot both be present, so no
		// component is attempted.
		if (data.getRemainingLength() < 16){
			return null;
		}	
		byte[] optional = new byte[1];
		// Reads 8 bits starting at the current position into optional to use as the component tag.
		data.get(optional, data.getCurrentPosition(), 8);
		int iei = optional[0] & 0xff ;
		IDissector component_dissector = null;
		if (iei == 0xa1){
			component_dissector = new InvokeComponetDissector();			
		}else if (iei == 0xa2){
			component_dissector = new ReturnResultComponentDissector();
		}else if (iei == 0xa3){
			component_dissector = new ReturnErrorComponentDissector();
		}else if (iei == 0xa4){
			component_dissector = new RejectComponentDissector();	
		}
		if(component_dissector != null){
			facility.addChild(component_dissector.dissect(layer, facility, context, data));
		}else{
			// Unknown tag: all remaining bits become one unknownData field, so 40 bits left give a
			// single 40-bit field.
			FieldInfo fieldInfo = FieldUtility.createInfo(
					"unknownData");
			IFieldType fieldType = FieldUtility.createType(data
					.getRemainingLength(), false);
			Field paramField = data.createField(fieldInfo, fieldType);
			facility.addChild(paramField);
		}
		return facility;
	}
}
