/*
 * Builds the field for a NAS message container: each constructor hands AbstractNasDissector either
 * a length-value wrapper or, when an iei is given, a tag-length-value wrapper. dissectInternal
 * then turns the data it receives into one field under the chosen FieldInfo. The container content
 * is kept whole and is not split into child fields here.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class NasMessageContainerDissector extends AbstractNasDissector {

	private final static FieldInfo NAS_MESSAGE_CONTAINER_FIELD_INFO = FieldUtility
			.createInfo("NASMessageContainer");
	/**
	 * Name given to the created field; the no-argument constructor sets it to NASMessageContainer,
	 * and the others use the caller's info.
	 */
	private final FieldInfo fieldInfo;

	public NasMessageContainerDissector() {
		super(new LVDissector(NAS_MESSAGE_CONTAINER_FIELD_INFO, 8));
		fieldInfo = NAS_MESSAGE_CONTAINER_FIELD_INFO;
	}

	public NasMessageContainerDissector(final FieldInfo fieldInfo) {
		super(new LVDissector(fieldInfo, 8));
		this.fieldInfo = fieldInfo;
	}

	public NasMessageContainerDissector(final FieldInfo fieldInfo, final int iei) {
		super(new TLVDissector(fieldInfo, 8, iei, 8));
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		// The size comes from the remaining length, so the field takes everything left in the data
		// instead of a fixed size.
		IFieldType fieldType = FieldUtility.createType(
				data.getRemainingLength(), false);
		Field nasMessageContainerField = data.createField(fieldInfo, fieldType);
		return nasMessageContainerField;
	}
}
