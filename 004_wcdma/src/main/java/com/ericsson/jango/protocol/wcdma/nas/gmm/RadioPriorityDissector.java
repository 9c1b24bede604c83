/*
 * Dissects a radio priority element by creating a root field, skipping one spare bit and reading a
 * 3-bit value as its only child. That child is decoded by RadioPriorityLevelValueDecoder. Framing
 * comes from the TVDissector that the constructor hands to the parent.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RadioPriorityDissector extends AbstractNasDissector {
	private final FieldInfo RP_INFO;
	
	// sub-field info and type
	private static final FieldInfo RPL_VALUE_INFO  = FieldUtility.createInfo("ForceToStandbyValue", "string");
	/**
	 * This type is static, so all instances share it. Each construction sets a fresh
	 * RadioPriorityLevelValueDecoder on it, replacing the one set by the previous instance.
	 */
	private static final IFieldType RPL_VALUE_TYPE = FieldUtility.createType(3, false);
	
	public RadioPriorityDissector(String name, int length, int iei,
							 int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));	
		
		this.RP_INFO = FieldUtility.createInfo(name, "string");
		
		// add decoders
		RPL_VALUE_TYPE.setDecoder(new RadioPriorityLevelValueDecoder());
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// create root field
		Field RP = createRootField(data, RP_INFO);
		
		// skip the spare bit, then create sub-fields
		data.movePosition(1);
		
		// Reads the 3 bits after the spare bit. For example, a value of 2 decodes to priority
		// level 2, while 6 falls in the 5 to 7 interval and gets the level-4 label.
		RP.addChild(data.createField(RPL_VALUE_INFO, RPL_VALUE_TYPE));
		
		return RP;
	}
}
