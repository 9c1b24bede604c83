/*
 * Decodes the request type element into a root field that holds a one-bit spare and a three-bit
 * value shown through RequestTypeDecoder. The no-argument constructor passes no wrapping
 * dissector. The two-argument one wraps the element in a TVDissector built with its iei, and
 * dissectInternal reads the same layout in both cases.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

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
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RequestTypeDissector extends AbstractNasDissector {
	
	private static final FieldInfo SPARE_FIELD_INFO=FieldUtility.createInfo("spare","int");
	private static final FieldInfo REQUEST_TYPE_VALUE_FIELD_INFO=FieldUtility.createInfo("RequestTypeValue", "string");
	private static final IFieldType REQUEST_TYPE_VALUE_FIELD_TYPE=FieldUtility.createType(3, false);
	private static final IDecoder REQUEST_TYPE_VALUE_DECODER=new RequestTypeDecoder();
	private final FieldInfo name;

	public RequestTypeDissector(){		
		super();
		this.name=FieldUtility.createInfo("RequestType");
		// The decoder is set on the static type that every instance shares, so each construction
		// assigns it again.
		REQUEST_TYPE_VALUE_FIELD_TYPE.setDecoder(REQUEST_TYPE_VALUE_DECODER);
	}
	
	public RequestTypeDissector(String name, int iei){
		super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
		this.name=FieldUtility.createInfo(name);
		REQUEST_TYPE_VALUE_FIELD_TYPE.setDecoder(REQUEST_TYPE_VALUE_DECODER);
	}
	
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field requestTypeField=createRootField(data, name);
		// The spare bit and the value together fill four bits: bits 0 010 give spare 0 and value
		// 2, shown as Handover.
		Field field=data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
		requestTypeField.addChild(field);
		field=data.createField(REQUEST_TYPE_VALUE_FIELD_INFO,REQUEST_TYPE_VALUE_FIELD_TYPE);
		requestTypeField.addChild(field);
		return requestTypeField;
	}

	

}
