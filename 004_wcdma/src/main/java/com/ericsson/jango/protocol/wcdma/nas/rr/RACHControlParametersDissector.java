/*
 * Parses the 24-bit RACH control parameters into a root field. It reads maximum retransmissions (2
 * bits), Tx-integer (4), cell barred access (1) and RE (1), each with its own value-map decoder,
 * then a group of sixteen one-bit access control class flags. Fields are created in wire order, so
 * the widths fix where each starts; changing one shifts every later field.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RACHControlParametersDissector extends AbstractNasDissector
{
	private final FieldInfo name_info;
	
	private static final FieldInfo MAX_RETRANS_INFO = FieldUtility.createInfo("maxRetrans", "string");
	private static final FieldInfo TX_INT_INFO = FieldUtility.createInfo("Tx-integer", "string");
	private static final FieldInfo CELL_BARR_ACCESS_INFO = FieldUtility.createInfo("cellBarrAccess", "string");
	private static final FieldInfo RE_INFO = FieldUtility.createInfo("RE", "string");
	private static final FieldInfo ACCESS_CONTROL_CLASS_INFO = FieldUtility.createInfo("accessControlClass");
	
	public RACHControlParametersDissector()
	{
		name_info = FieldUtility.createInfo("RACHControlParameter");
	}
	
	public RACHControlParametersDissector(final String name)
	{
		name_info = FieldUtility.createInfo(name);
	}
	
	public RACHControlParametersDissector(final String name, final int iei)
	{
		super(new TVDissector(FieldUtility.createInfo(name), 0x20, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer,
			Field parent, MessageContext context, IDataInfo data) {
		// 2 + 4 + 1 + 1 + 16 = 24 bits are read, so shorter input returns null before any field is
		// created.
		if (data.getRemainingLength() < 24)
		{
			return null;
		}
		Field param = createRootField(data, name_info);
		
		IFieldType max_retrans_type = FieldUtility.createType(2, false);
		max_retrans_type.setDecoder(new MaxRetransINRACHCPDecoder());
		
		IFieldType tx_int_type = FieldUtility.createType(4, false);
		tx_int_type.setDecoder(new TxIntINRACHCPDecoder());
		
		IFieldType cell_barr_access_type = FieldUtility.createType(1, false);
		cell_barr_access_type.setDecoder(new CellBarAccessINRACHCPDecoder());
		
		IFieldType RE_type = FieldUtility.createType(1, false);
		RE_type.setDecoder(new REINRACHCPDecoder());
		
		param.addChild(data.createField(MAX_RETRANS_INFO,max_retrans_type));
		param.addChild(data.createField(TX_INT_INFO,tx_int_type));
		param.addChild(data.createField(CELL_BARR_ACCESS_INFO,cell_barr_access_type));
		param.addChild(data.createField(RE_INFO,RE_type));
		
		// Container for the sixteen flags, created with FieldTypeRegistry.U0 and filled by the
		// loop below.
		Field AC = data.createField(ACCESS_CONTROL_CLASS_INFO, FieldTypeRegistry.U0);
		// One type instance and decoder serve all sixteen flags.
		IFieldType AC_i_type = FieldUtility.createType(1, false);
		AC_i_type.setDecoder(new AccessControlClassINRACHCPDecoder());
		
		// Counts down so the first bit read is named accessControlClass15 and the last
		// accessControlClass0.
		for(int i = 15; i >= 0; i--){
			FieldInfo AC_i_info = FieldUtility.createInfo("accessControlClass"+String.valueOf(i), "string");
			AC.addChild(data.createField(AC_i_info,AC_i_type));
		}
		
		param.addChild(AC);
		
		return param;
	}
}
