/*
 * Reads a PS cause as one four-bit field decoded by PSCauseDecoder and returns that field itself,
 * with no enclosing root field. With an IEI, a TVDissector holding the name and IEI is passed to
 * the base class.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class PSCauseDissector extends AbstractNasDissector
{
	private final FieldInfo name_info;
		
	public PSCauseDissector()
	{
		// Without a name the field is called PS_Cause.
		name_info = FieldUtility.createInfo("PS_Cause","string");
	}
	
	public PSCauseDissector(final String name)
	{
		name_info = FieldUtility.createInfo(name, "string");
	}
	
	public PSCauseDissector(final String name, final int iei)
	{
		super(new TVDissector(FieldUtility.createInfo(name), 0x08, iei, 4));
		name_info = FieldUtility.createInfo(name, "string");
	}
	
	@Override
	protected Field dissectInternal(Layer parent_layer, Field parent_field,
			MessageContext context, IDataInfo data) {
		// A single 4-bit cause needs at least four bits; shorter input gives null.
		if (data.getRemainingLength() < 4)
		{
			return null;
		}
		IFieldType PS_Cause_type = FieldUtility.createType(4, false);
		PS_Cause_type.setDecoder(new PSCauseDecoder());
		
		Field PS = data.createField(name_info,PS_Cause_type);
		return PS;
	}

}
