/*
 * Parses a NAS key set identifier as a 1-bit TSC followed by a 3-bit key set identifier, both
 * typed as integers, under one root field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class NasKeySetIdentifierDissector extends AbstractNasDissector
{
	private static final String NAS_KEY_SET_IDENTIFIER = "NASKeySetIdentifier";

	private static final FieldInfo TSC_FIELD_INFO = FieldUtility.createInfo("TSC", "int");
	private static final FieldInfo NAS_KEY_SET_ID_FIELD_INFO = FieldUtility.createInfo(NAS_KEY_SET_IDENTIFIER, "int");

	private final FieldInfo name;

	/**
	 * No framing dissector is passed to super, and the root keeps the fixed name
	 * "NASKeySetIdentifier".
	 */
	public NasKeySetIdentifierDissector()
	{
		this.name = FieldUtility.createInfo(NAS_KEY_SET_IDENTIFIER);
	}

	public NasKeySetIdentifierDissector(String name, int iei)
	{
		// Tagged form: a TVDissector is built from the given name with 8 and 4, and the same name
		// also labels the root.
		super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
		this.name = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		Field nasKeySetField = createRootField(data, this.name);

		// TSC is read first, so the identifier takes the three bits after it, four bits in all.
		Field field = data.createField(TSC_FIELD_INFO, FieldTypeRegistry.U1);
		nasKeySetField.addChild(field);

		field = data.createField(NAS_KEY_SET_ID_FIELD_INFO, FieldTypeRegistry.U3);
		nasKeySetField.addChild(field);

		return nasKeySetField;

	}
}
