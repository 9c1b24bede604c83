/*
 * Turns the LLC SAPI element into a field with one decoded child. The TV dissector built from the
 * constructor arguments is handed to the base class. dissectInternal creates the root field, skips
 * the spare half octet, and reads a 4-bit value that LLCSAPIValueDecoder maps to a label such as
 * "SAPI 3".
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class LLCServiceAccessPointIdentifierDissector extends AbstractNasDissector
{
	private final FieldInfo LLCSAPI_INFO;
	private static final FieldInfo LLCSAPI_VALUE_INFO = FieldUtility.createInfo("LLCSAPIvalue", "string");
	/**
	 * The type is static, so all instances share it, and each constructor call sets a new
	 * LLCSAPIValueDecoder on that one object; its 4 matches the 4-position skip of the spare half
	 * octet.
	 */
	private static final IFieldType LLCSAPI_VALUE_TYPE = FieldUtility.createType(4, false);
	
	public LLCServiceAccessPointIdentifierDissector(String name, int length, int iei, int ieisize)
	{
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		LLCSAPI_INFO = FieldUtility.createInfo(name);
		LLCSAPI_VALUE_TYPE.setDecoder(new LLCSAPIValueDecoder());
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) 
	{
		// The root field comes before the skip, so it is anchored where the element starts rather
		// than after the spare bits.
		Field LLCSAPI = createRootField(data, LLCSAPI_INFO);
		
        // SKip spare half octet
		data.movePosition(4);
		
        // LLC SAPI value
        Field LLCSAPIValue = data.createField(LLCSAPI_VALUE_INFO, LLCSAPI_VALUE_TYPE);
        LLCSAPI.addChild(LLCSAPIValue);
		return LLCSAPI;
	}
}
