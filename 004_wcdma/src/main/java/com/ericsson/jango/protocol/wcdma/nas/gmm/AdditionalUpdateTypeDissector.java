/*
 * Dissects the additional update type element into three named subfields. The constructor hands
 * AbstractNasDissector a TVDissector built from the field name and the element identifier.
 * dissectInternal then builds a root field and appends PNBClot, SAF and AUTV children in that
 * order, each with its own value decoder.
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

public class AdditionalUpdateTypeDissector extends AbstractNasDissector {
	/**
	 * Kept so that dissectInternal can name the root field with the same FieldInfo the TVDissector
	 * received.
	 */
	private final FieldInfo name;
	/**
	 * These static descriptors and decoders are created once and reused by every instance and
	 * every dissect call.
	 */
	private static final FieldInfo PNB_CLOT_INFO = FieldUtility.createInfo(
			"PNBClot", "string");
	private static final IFieldType PNB_CLOT_TYPE = FieldUtility.createType(2L,
			false);
	private static final IDecoder PNB_CLOT_DECODER = new PNBClotDecoder();
	private static final FieldInfo SAF_INFO = FieldUtility.createInfo("SAF",
			"string");
	private static final IFieldType SAF_TYPE = FieldUtility
			.createType(1L, false);
	private static final IDecoder SAF_DECODER = new SAFDecoder();
	private static final FieldInfo AUTV_INFO = FieldUtility.createInfo("AUTV",
			"string");
	private static final IFieldType AUTV_TYPE = FieldUtility.createType(1L,
			false);
	private static final IDecoder AUTV_DECODER = new AUTVDecoder();

	public AdditionalUpdateTypeDissector(FieldInfo name, int iei) {
		super(new TVDissector(name, 8, iei, 4));
		this.name = name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		Field parentField = createRootField(data, name);
		Field pnbClotField = data.createField(PNB_CLOT_INFO, PNB_CLOT_TYPE);
		// The decoder is set on the child's type before the child is added, so its value is
		// decoded through PNBClotDecoder. The SAF and AUTV children below follow the same three
		// steps.
		pnbClotField.getType().setDecoder(PNB_CLOT_DECODER);
		parentField.addChild(pnbClotField);
		Field safField = data.createField(SAF_INFO, SAF_TYPE);
		safField.getType().setDecoder(SAF_DECODER);
		parentField.addChild(safField);
		Field autvField = data.createField(AUTV_INFO, AUTV_TYPE);
		autvField.getType().setDecoder(AUTV_DECODER);
		parentField.addChild(autvField);
		return parentField;
	}
}
