/*
 * Dissects an old GUTI type element carried as a tag-value item, with a TVDissector built from the
 * given iei wrapping it. dissectInternal builds a root field named by the caller and gives it two
 * children in order: a U3-typed spare field, then a GUTI type field of size 1 whose value is shown
 * through GUTITypeDecoder. Because the fields are created one after the other from the same data,
 * the spare is read before the type.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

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

public class OldGUTITypeDissector extends AbstractNasDissector {

	private final FieldInfo name;

	private static final FieldInfo SPARE_INFO = FieldUtility
			.createInfo("spare");
	private static final FieldInfo GUTI_TYPE_INFO = FieldUtility.createInfo(
			"GUTIType", "string");
	private static final IFieldType GUTI_TYPE_TYPE = FieldUtility.createType(
			1L, false);
	private static final IDecoder GUTI_TYPE_DECODER = new GUTITypeDecoder();

	public OldGUTITypeDissector(final FieldInfo name, final int iei) {
		super(new TVDissector(name, 8, iei, 4));
		this.name = name;
	}

	@Override
	protected Field dissectInternal(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {

		Field parentInfo = createRootField(data, name);
		// The spare is created first, so it is read before the GUTI type field that follows it in
		// the data.
		Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
		parentInfo.addChild(spare);

		// GUTI type
		Field gUTIType = data.createField(GUTI_TYPE_INFO, GUTI_TYPE_TYPE);
		// Attaches the decoder so the raw GUTI type value is shown as its text from
		// GUTITypeDecoder.
		gUTIType.getType().setDecoder(GUTI_TYPE_DECODER);
		parentInfo.addChild(gUTIType);

		return parentInfo;
	}
}
