/*
 * Decodes a one-octet TV element whose half-octet tag is the caller's IEI and whose other half
 * holds a P-TMSI type flag. dissect strips the tag through the TVDissector, and dissectInternal
 * reads the flag from the value view.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class PTMSITypeTDissector extends AbstractDissector {
	private final IDissector DISSECTOR;
	/**
	 * This is the same object as DISSECTOR, and CcT_INFO names both the framing and the root
	 * field.
	 */
	private final TVDissector 	tv_dissector;
	private final FieldInfo 	CcT_INFO;
	private final IFieldType 	CcT_TYPE = FieldUtility.createType(1, false);

	public PTMSITypeTDissector(String name, int iei)
	{
		CcT_INFO = FieldUtility.createInfo(name, "string");
		tv_dissector = new TVDissector( CcT_INFO, 8, iei, 4 ) ;
		CcT_TYPE.setDecoder(new PTMSITypeDecoder());
		DISSECTOR = tv_dissector ;
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent,context,data);
		if ( field == null )
			return null;
		IDataInfo valueData = data.create(field);
		return dissectInternal(valueData, context, layer);
	}
	
	protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer){
		Field rpbnum = createRootField( tlvdata,CcT_INFO);
		// Three spare bits come before the type bit. Example: value 0001 skips 000 and reads 1,
		// which is shown as Mapped P-TMSI.
		tlvdata.movePosition(3);
		Field typeOfNum = tlvdata.createField(FieldUtility.createInfo("P-TMSI Type", "string"),CcT_TYPE);
		rpbnum.addChild(typeOfNum);
		return rpbnum ;
	}
}
