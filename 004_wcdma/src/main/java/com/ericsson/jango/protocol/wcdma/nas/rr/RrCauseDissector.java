/*
 * Parses an RR cause as a root field holding one eight-bit rrCauseValue child decoded by
 * RrCauseValueDecoder. Without a name the root is called RR_Cause. With an IEI, a TVDissector
 * built from the name and IEI is passed to the base class.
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

public class RrCauseDissector extends AbstractNasDissector 
{
	private final FieldInfo name_info;
	
	private static final FieldInfo RR_CAUSE_VALUE_INFO = FieldUtility.createInfo("rrCauseValue", "string");
	
	public RrCauseDissector ()
	{
		name_info = FieldUtility.createInfo("RR_Cause");
	}
	
	public RrCauseDissector (final String name)
	{
		name_info = FieldUtility.createInfo(name);
	}
	
	public RrCauseDissector (final String name, final int iei)
	{
		super(new TVDissector(FieldUtility.createInfo(name), 0x10, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer,
			Field parent, MessageContext context, IDataInfo data) {
		
		// The cause takes a full eight bits; shorter input returns null and creates no field.
		if (data.getRemainingLength() < 8)
		{
			return null;
		}
			
		// Type and decoder are built anew on each call and used only for the child field.
		IFieldType RR_CAUSE_VALUE_type = FieldUtility.createType(8, false);
		RR_CAUSE_VALUE_type.setDecoder(new RrCauseValueDecoder());
		Field field = createRootField(data, name_info);
		field.addChild(data.createField(RR_CAUSE_VALUE_INFO, RR_CAUSE_VALUE_type));
		return field;
	}
}
