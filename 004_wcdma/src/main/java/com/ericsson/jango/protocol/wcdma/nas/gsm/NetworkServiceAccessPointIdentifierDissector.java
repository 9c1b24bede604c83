/*
 * Turns the NSAPI element into a field with one decoded child. The TV dissector built from the
 * constructor arguments goes to the base class. dissectInternal creates the root field, skips the
 * spare half octet, and reads a 4-bit value that NSAPIValueDecoder labels, for example "NSAPI 5".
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

public class NetworkServiceAccessPointIdentifierDissector extends AbstractNasDissector
{
	
	private final FieldInfo NSAPI_INFO;
	private static final FieldInfo NASPI_VALUE_INFO = FieldUtility.createInfo("NSAPIValue", "string");
	private static final IFieldType NASPI_VALUE_TYPE = FieldUtility.createType(4, false);
	
	public NetworkServiceAccessPointIdentifierDissector(String name, int length, int iei, int ieisize)
	{
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		NSAPI_INFO = FieldUtility.createInfo(name);
		// The value type is static, so every instance shares it, and each construction sets a new
		// NSAPIValueDecoder on it.
		NASPI_VALUE_TYPE.setDecoder(new NSAPIValueDecoder());
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) 
	{
		// The root is created before the spare skip, so it begins at the element's start.
		Field NSAPI = createRootField(data, NSAPI_INFO);
		
        // SKip spare half octet
		data.movePosition(4);
		
        // NSAPI value
        Field NSAPIValue = data.createField(NASPI_VALUE_INFO, NASPI_VALUE_TYPE);
        NSAPI.addChild(NSAPIValue);
		return NSAPI;
	}
	
}
