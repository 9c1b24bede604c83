/*
 * Splits the deregistration type half-octet into three named subfields: a switch-off bit, a
 * re-registration-required bit and a two-bit access type. The switch-off and access type subfields
 * get decoders so that their values read as text, while the re-registration bit gets none. One
 * constructor reads the value without a tag; the other wraps it in TV framing with a 4-bit IEI. In
 * both cases dissectInternal creates a root field and then the three children in bit order.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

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

public class DeregistrationTypeDissector extends AbstractNasDissector {

	private final FieldInfo name;
	private final FieldInfo switchOffInfo;
	private final FieldInfo reRegistrationRequiredInfo;
	private final FieldInfo accessTypeInfo;

	/**
	 * Widths in bits: 1 for switch off and 2 for access type; with the re-registration flag they
	 * fill the four value bits of the diagram below.
	 */
	private final IFieldType switchOffType;
	private final IFieldType accessTypeType;
	
	private final IDecoder switchOffDecoder;
	private final IDecoder accessTypeDecoder;
	
	/**
	 * Root field name used by the no-argument constructor.
	 */
	private static final String DEFAULT_NAME = "deregistrationType";
	
	/*
	 * Deregistration type

	 Range: bits
	  8                       7                         6                         5
	  1    SWITCH OFF        RE-REGISTRATION	    ACCESS TYPE
	  Spare                   REQUIRED	
	 */
	
	public DeregistrationTypeDissector() {
		this(DEFAULT_NAME);
	}
	
	public DeregistrationTypeDissector(String name) {
		// Untagged form: super() gets no framing dissector, unlike the tagged constructor.
		super();
		this.switchOffInfo = FieldUtility.createInfo("switchOff", "string");
		this.reRegistrationRequiredInfo = FieldUtility.createInfo("reRegistrationRequired");
		this.accessTypeInfo = FieldUtility.createInfo("accessType", "string");
		
		this.switchOffType = FieldUtility.createType(1L, false);
		this.accessTypeType = FieldUtility.createType(2L, false);
		
		this.switchOffDecoder = new SwitchOffDecoder();
		this.accessTypeDecoder = new AccessTypeDecoder();
		
		this.name = FieldUtility.createInfo(name);
		
		// The decoders go onto types this instance created itself, so no other dissector sees
		// them.
		this.switchOffType.setDecoder(switchOffDecoder);
		this.accessTypeType.setDecoder(accessTypeDecoder);
	}

	public DeregistrationTypeDissector(String name, int iei) {
		// Tagged form: a TVDissector with 8 bits and a 4-bit tag, so the IEI and the
		// deregistration type share one octet. The setup below repeats the untagged constructor,
		// and the two must be kept in step.
		super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
		this.switchOffInfo = FieldUtility.createInfo("switchOff", "string");
		this.reRegistrationRequiredInfo = FieldUtility.createInfo("reRegistrationRequired");
		this.accessTypeInfo = FieldUtility.createInfo("accessType", "string");
		
		this.switchOffType = FieldUtility.createType(1L, false);
		this.accessTypeType = FieldUtility.createType(2L, false);
		
		this.switchOffDecoder = new SwitchOffDecoder();
		this.accessTypeDecoder = new AccessTypeDecoder();
		
		this.name = FieldUtility.createInfo(name);
		
		this.switchOffType.setDecoder(switchOffDecoder);
		this.accessTypeType.setDecoder(accessTypeDecoder);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Example: value bits 1 0 1 0 give switch off 1, re-registration required 0 and access
		// type 2, which AccessTypeDecoder shows as "Non-3GPP access".
		Field deregistrationTypeField = createRootField(data, name);
		// The three createField calls follow the diagram from the high bit down; reordering them
		// would pair the bits with the wrong names.
		Field field = data.createField(switchOffInfo, switchOffType);
		deregistrationTypeField.addChild(field);
		// The re-registration flag uses the shared U1 type from FieldTypeRegistry, not a type of
		// its own, so no decoder is set on it.
		field = data.createField(reRegistrationRequiredInfo, FieldTypeRegistry.U1);
		deregistrationTypeField.addChild(field);
		field = data.createField(accessTypeInfo, accessTypeType);
		deregistrationTypeField.addChild(field);
		return deregistrationTypeField;
	}

}
