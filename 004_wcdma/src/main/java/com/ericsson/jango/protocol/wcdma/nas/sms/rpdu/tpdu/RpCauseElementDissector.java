/*
 * Parses a cause element whose value holds a 7-bit cause code, optionally followed by diagnostic
 * bytes. dissect first runs the LV or TLV dissector chosen by the constructor to isolate the
 * element value. dissectInternal then builds the field tree over a view of that value. The cause
 * code's text decoder depends on the context's "direction" entry: RpCauseValueDLDecoder for "DL",
 * RpCauseValueULDecoder for "UL".
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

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

public class RpCauseElementDissector extends AbstractDissector{

	private final FieldInfo name_info;
	private final IDissector DISSECTOR;
	private final FieldInfo CAUSE_VALUE_INFO = FieldUtility.createInfo("cause","string");
	private final FieldInfo DIAGNOSTIC_FIELD_INFO = FieldUtility.createInfo("diagnostic_field");
	
	
	public RpCauseElementDissector(final String name) {
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new LVDissector(name_info, 8);
	}
	public RpCauseElementDissector(final String name,int iei) {
		name_info = FieldUtility.createInfo(name);
		// With an IEI the element is read as tag, length and value, and iei is the tag to match.
		DISSECTOR = new TLVDissector(name_info, 8, iei, 8);
	}
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		// A null from the LV/TLV step means the element could not be read, so nothing further is
		// parsed.
		if(field==null)
			return null;
		
		// dissectInternal works on this view of the element value, so the diagnostic field is
		// bounded by the element length, not the outer data.
		IDataInfo value = data.create(field);
		return dissectInternal(layer, context, value);
	}
	protected Field dissectInternal(Layer layer, MessageContext context,IDataInfo data) {
		Field cause = createRootField(data, name_info);
		
		// Fewer than 8 remaining means there is no full cause octet, and the element yields null.
		if(data.getRemainingLength()<8)
		{
			return null;
		}
		
			
		// If direction is neither "DL" nor "UL", the cause field gets no decoder.
		IFieldType cause_value_type = FieldUtility.createType(7, false);
		if(context.get("direction").equals("DL"))
		{
			cause_value_type.setDecoder(new RpCauseValueDLDecoder());
		}
		else if(context.get("direction").equals("UL"))
		{
			cause_value_type.setDecoder(new RpCauseValueULDecoder());	
		}
		// Skips one bit so the cause code takes the other 7 bits of the octet; for example, code
		// 0x15 reads as "Short message transfer rejected" on DL.
		data.movePosition(1);
		cause.addChild(data.createField(CAUSE_VALUE_INFO, cause_value_type));
		
		// Everything after the cause octet, of any length, becomes a single diagnostic field.
		if(data.hasRemainingData())
		{
			IFieldType diagnostic_field_type = FieldUtility.createType(data.getRemainingLength(), false);
			cause.addChild(data.createField(DIAGNOSTIC_FIELD_INFO, diagnostic_field_type));
		}
		
		return cause;
		
		
	}


}
