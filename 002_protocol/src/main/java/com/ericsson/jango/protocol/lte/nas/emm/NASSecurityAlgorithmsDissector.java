/*
 * Parses the NAS security algorithms element. It holds a spare bit, a 3-bit ciphering algorithm,
 * another spare bit and a 3-bit integrity protection algorithm, each algorithm decoded to text.
 * Built with a name and IEI, it first runs a TVDissector over the input and parses the value field
 * that returns. Built without an IEI, it parses the given data in place. Every constructor calls
 * initialize() to attach the decoders to the class-wide algorithm types.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class NASSecurityAlgorithmsDissector extends AbstractDissector
{
	private static final FieldInfo SPARE1_FIELD_INFO = FieldUtility.createInfo("spare1");
	private static final FieldInfo CHIPHERING_ALG_FIELD_INFO = FieldUtility.createInfo("typeOfCipheringAlgorithm", "string");
	private static final FieldInfo INTEGRITY_ALG_FIELD_INFO = FieldUtility.createInfo("typeOfIntegrityProtectionAlgorithm", "string");
	private static final FieldInfo SPARE2_FIELD_INFO = FieldUtility.createInfo("spare2");
	/**
	 * Static, so every instance uses these two types. initialize() repeats the same decoder
	 * assignment for each new instance.
	 */
	private static final IFieldType CHIPHERING_ALG_FIELD_TYPE = FieldUtility.createType(3L, false);
	private static final IFieldType INTEGRITY_ALG_FIELD_TYPE = FieldUtility.createType(3L, false);
	private static final IDecoder CHIPHERING_ALG_DECODER = new ChipheringAlgorithmDecoder();
	private static final IDecoder INTEGRITY_ALG_DECODER = new IntegrityProtectionAlgorithmDecoder();
	private final FieldInfo name;
	private final IDissector dissector;

	/**
	 * No wrapper, with the fixed root name "NASSecurityAlgorithms".
	 */
	public NASSecurityAlgorithmsDissector()
	{
		this.name = FieldUtility.createInfo("NASSecurityAlgorithms");
		this.dissector = null;
		initialize();
	}

	public NASSecurityAlgorithmsDissector(String name, int iei)
	{
		this.name = FieldUtility.createInfo(name);
		// The name info is shared by the TVDissector and the root field.
		this.dissector = new TVDissector(this.name, 16, iei, 8);
		initialize();
	}

	public NASSecurityAlgorithmsDissector(String name)
	{
		this.name = FieldUtility.createInfo(name);
		this.dissector = null;
		initialize();
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		IDataInfo valueDataInfo;
		// Without a wrapper, the caller's data is parsed directly.
		if (this.dissector == null)
		{
			valueDataInfo = data;
		}
		else
		{
			Field valueField = this.dissector.dissect(layer, parent, context, data);
			// No value field from the TV dissector means no element, so null goes back to the
			// caller instead of an empty root.
			if (valueField == null)
			{
				return null;
			}
			// Parsing continues on data created from the value field, not on the outer data.
			valueDataInfo = data.create(valueField);
		}
		Field locationAreaIdField = createRootField(valueDataInfo, this.name);
		// The four reads total 1+3+1+3 = 8 bits. Their order is the bit order, so the two spares
		// keep each algorithm in place.
		Field field = valueDataInfo.createField(SPARE1_FIELD_INFO, FieldTypeRegistry.U1);
		locationAreaIdField.addChild(field);
		field = valueDataInfo.createField(CHIPHERING_ALG_FIELD_INFO, CHIPHERING_ALG_FIELD_TYPE);
		locationAreaIdField.addChild(field);
		field = valueDataInfo.createField(SPARE2_FIELD_INFO, FieldTypeRegistry.U1);
		locationAreaIdField.addChild(field);
		field = valueDataInfo.createField(INTEGRITY_ALG_FIELD_INFO, INTEGRITY_ALG_FIELD_TYPE);
		locationAreaIdField.addChild(field);

		return locationAreaIdField;
	}

	private void initialize()
	{
		CHIPHERING_ALG_FIELD_TYPE.setDecoder(CHIPHERING_ALG_DECODER);
		INTEGRITY_ALG_FIELD_TYPE.setDecoder(INTEGRITY_ALG_DECODER);
	}
}
