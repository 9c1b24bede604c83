/*
 * Decodes a one-octet priority level TV element with a half-octet tag given by the caller. The
 * other half holds one spare bit and a 3-bit call priority. dissect strips the tag, and
 * dissectInternal reads the priority from the value view and names it with CallPriorityDecoder.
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

public class PriorityLevelDissector extends AbstractDissector {
	private final IDissector DISSECTOR;
	/**
	 * This is the same object as DISSECTOR, and PRIORITY_INFO names both the framing and the root
	 * field.
	 */
	private final TVDissector 	tv_dissector;
	private final FieldInfo 	PRIORITY_INFO;
	private final FieldInfo 	CALL_PRIORITY_INFO = FieldUtility.createInfo("Call priority", "string");
	/**
	 * An instance field, so the decoder set in the constructor belongs to this dissector alone.
	 */
	private final IFieldType 	CALL_PRIORITY_TYPE = FieldUtility.createType(3, false);
	
	public PriorityLevelDissector(String name, int iei)
	{
		PRIORITY_INFO = FieldUtility.createInfo(name, "string");
		tv_dissector = new TVDissector( PRIORITY_INFO, 8, iei, 4 ) ;
		CALL_PRIORITY_TYPE.setDecoder(new CallPriorityDecoder());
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
		Field pl = createRootField( tlvdata,PRIORITY_INFO);
		// Skips the spare bit. Example: value 0101 gives call priority 5.
		tlvdata.movePosition(1);
		Field Callpriority = tlvdata.createField(CALL_PRIORITY_INFO,CALL_PRIORITY_TYPE);
		pl.addChild(Callpriority);
		return pl ;
	}
}
