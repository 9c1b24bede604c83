/*
 * Dissects the attach type element: a 4-wide value split into a 1-wide follow-on request and a
 * 3-wide type of attach. The TVDissector passed to the superclass holds the element's length, with
 * IEI 0 and IEI size 0. dissectInternal creates the root field and then the two children in order.
 * The constructor wires the static decoders into the static field types.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class GPRSAttachTypeDissector extends AbstractNasDissector {
		
	private static final FieldInfo FOR_FIELD_INFO = FieldUtility.createInfo("Follow-on request", "string");
	private static final IFieldType FOR_FIELD_TYPE = FieldUtility.createType(1, false);
	private static final IDecoder FOR_DECODER = new FORDecoder();
	
	private static final FieldInfo TYPE_OF_ATTACH_FIELD_INFO = FieldUtility.createInfo("Type of attach", "string");
	private static final IFieldType TYPE_OF_ATTACH_FIELD_TYPE = FieldUtility.createType(3, false);			
	private static final IDecoder TYPE_OF_ATTACH_DECODER = new TypeOfAttachDecoder();
	
	/**
	 * The root field name, which is the same name given to the TVDissector.
	 */
	private final FieldInfo name = FieldUtility.createInfo("AttachType");
	
	
	public GPRSAttachTypeDissector() {
		// A length of 4 equals the 1-wide plus the 3-wide children, and the zero IEI values mean
		// no tag is given.
		super(new TVDissector(FieldUtility.createInfo("AttachType"), 4, 0, 0));
		
		// Both decoders and both types are static, so every construction assigns the same decoder
		// objects again.
		TYPE_OF_ATTACH_FIELD_TYPE.setDecoder(TYPE_OF_ATTACH_DECODER);
		FOR_FIELD_TYPE.setDecoder(FOR_DECODER);

	}

	@Override
	protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context,
			final IDataInfo data) {
		final Field AttachTypeField = createRootField(data, name);
		// Follow-on request comes before type of attach, which fixes the child order and the
		// sequence in which createField is called.
		Field field = data.createField(FOR_FIELD_INFO, FOR_FIELD_TYPE);
		AttachTypeField.addChild(field);
		
		field = data.createField(TYPE_OF_ATTACH_FIELD_INFO, TYPE_OF_ATTACH_FIELD_TYPE);
		AttachTypeField.addChild(field);
		
		return AttachTypeField;
	}
}
