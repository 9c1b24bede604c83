/*
 * Parses an eight-bit power command: one skipped bit, an EPC mode bit, a bit whose meaning depends
 * on that mode, and a five-bit power level. The mode bit is read only to pick the decoder for the
 * next bit, so just the last two fields appear under the root field.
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

public class PowerCommandDissector extends AbstractNasDissector
{
	private final FieldInfo name_info;
	
	
	private static final FieldInfo EPC_MODE_INFO = FieldUtility.createInfo("EPC_Mode", "string");
	private static final FieldInfo FPC_EPC_INFO = FieldUtility.createInfo("EPC_FPC", "string");
	private static final FieldInfo POWER_LEVEL_INFO = FieldUtility.createInfo("powerLevel", "int");
	
	public PowerCommandDissector()
	{
		name_info = FieldUtility.createInfo("powerCommand");
	}
	
	public PowerCommandDissector(final String name)
	{
		name_info = FieldUtility.createInfo(name);
	}
	
	public PowerCommandDissector(final String name, final int iei)
	{
		super(new TVDissector(FieldUtility.createInfo(name), 0x10, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}
	
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// The skipped bit plus 1 + 1 + 5 bits fill exactly eight bits.
		if (data.getRemainingLength() < 8)
		{
			return null;
		}
		Field PC = createRootField(data, name_info);

		data.movePosition(1);
		
		IFieldType EPC_MODE_type = FieldUtility.createType(1, false);
		EPC_MODE_type.setDecoder(new EPCModeDecoder());
		Field EPC_MODE = data.createField(EPC_MODE_INFO, EPC_MODE_type);
		
		IFieldType FPC_EPC_type = FieldUtility.createType(1, false);
		// Mode 0 decodes the next bit as FPC and mode 1 as EPC; e.g. bits x1100101 give mode 1,
		// EPC bit 1 and power level 5.
		if(EPC_MODE.getValue(Integer.TYPE) == 0)
		{
			FPC_EPC_type.setDecoder(new FPCDecoder());
		}
		else if(EPC_MODE.getValue(Integer.TYPE) == 1)
		{
			FPC_EPC_type.setDecoder(new EPCDecoder());
		}
		
		IFieldType POWER_LEVEL_type = FieldUtility.createType(5, false);
		PC.addChild(data.createField(FPC_EPC_INFO, FPC_EPC_type));
		PC.addChild(data.createField(POWER_LEVEL_INFO, POWER_LEVEL_type));
		
		return PC;
	}

}
