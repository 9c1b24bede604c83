/*
 * Dissects the request type IE: a 1-bit spare field followed by a 3-bit value decoded to text,
 * grouped under a root field with the configured name. The two-argument constructor wraps this in
 * a TVDissector for the given IEI, while the no-argument one uses the superclass default.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector for request type IE
 */
public class RequestTypeDissector extends AbstractNasDissector {
	
	private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare", "int");
	
	private static final FieldInfo REQUEST_TYPE_VALUE_FIELD_INFO = FieldUtility.createInfo("RequestTypeValue", "string");
	private static final IFieldType REQUEST_TYPE_VALUE_FIELD_TYPE = FieldUtility.createType(3, false);
	private static final IDecoder REQUEST_TYPE_VALUE_DECODER = new RequestTypeDecoder();

	private final FieldInfo name;
	
	public RequestTypeDissector() {
		super();
		this.name = FieldUtility.createInfo("RequestType");
		// The decoder is set on a static field type shared by all instances, so every constructor
		// assigns the same decoder.
		REQUEST_TYPE_VALUE_FIELD_TYPE.setDecoder(REQUEST_TYPE_VALUE_DECODER);
	}

	/**
	 * The root field and the wrapper both use the given name, so the tree is labeled with it.
	 */
	public RequestTypeDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
		this.name = FieldUtility.createInfo(name);
		REQUEST_TYPE_VALUE_FIELD_TYPE.setDecoder(REQUEST_TYPE_VALUE_DECODER);
	}

    @Override
	protected Field dissectInternal(final Layer layer, Field parent, MessageContext context, final IDataInfo data) {
    	// the root dissector field
    	final Field requestTypeField = createRootField(data, name);
    	
        // create field for first spare bits
    	Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
    	// The spare bit plus the 3-bit value cover 4 bits, half an octet.
    	requestTypeField.addChild(field);
    	
    	// create field for request type value
    	field = data.createField(REQUEST_TYPE_VALUE_FIELD_INFO, REQUEST_TYPE_VALUE_FIELD_TYPE);
    	requestTypeField.addChild(field);
    	
        return requestTypeField;
    }
}
