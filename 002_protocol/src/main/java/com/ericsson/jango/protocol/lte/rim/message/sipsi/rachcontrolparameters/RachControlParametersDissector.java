/*
 * Dissects RACH control parameters into a flat list of child fields under one binary root, read in
 * a fixed order: max retransmissions, tx integer, cell bar access, call reestablishment, access
 * control classes 15 to 11, emergency call, then classes 9 to 0. Five enumerated fields use types
 * whose decoders are attached once in the static block and turn raw values into text, while the
 * class flags are read as plain U1 ints. The types are static, so all dissector instances and
 * calls share the same decoder-bearing objects.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Performs the message dissection for RACH control parameters
 * 
 */
public class RachControlParametersDissector extends AbstractDissector {

	/**
	 * The root info carries the "binary" kind, while the roots in the other dissectors here use
	 * the one-argument form.
	 */
	private final static FieldInfo RACH_CONTROL_PARAMETER = FieldUtility.createInfo(
			"rachControlParameters", "binary");
			
	private final static FieldInfo MAX_RETRANS_FIELD = FieldUtility.createInfo(
			"maxRetrans", "string");
	/**
	 * Width 2 matches the four values 0x00 to 0x03 that MaxRetransDecoder registers.
	 */
	private final static IFieldType MAX_RETRANS_TYPE = FieldUtility
			.createType(2, false);
			
	private final static FieldInfo TX_INTEGER_FIELD = FieldUtility.createInfo("txInteger", "string");
	/**
	 * Width 4 lets all sixteen TxIntegerDecoder values, 0x00 to 0x0f, be reached.
	 */
	private final static IFieldType TX_INTEGER_TYPE = FieldUtility
			.createType(4, false);
			
	private final static FieldInfo CELL_BAR_ACCESS_FIELD = FieldUtility.createInfo("cellBarAccess", "string");
	/**
	 * Cell bar access, call reestablishment and emergency call each use width 1 and their own type
	 * object, because each type holds one decoder. If they shared one object, the last setDecoder
	 * call would apply to all three.
	 */
	private final static IFieldType CELL_BAR_ACCESS_TYPE = FieldUtility
			.createType(1, false);
	
	private final static FieldInfo  CALL_REESTABLISHMENT_ALLOWED_FIELD = FieldUtility.createInfo("callReestablishmentAllowed", "string");
	private final static IFieldType CALL_REESTABLISHMENT_ALLOWED_TYPE = FieldUtility
			.createType(1, false);
	
	private final static FieldInfo EMERGENCY_CALL_ALLOWED_FIELD = FieldUtility.createInfo("emergencyCallAllowed", "string");
	private final static IFieldType EMERGENCY_CALL_ALLOWED_TYPE = FieldUtility
			.createType(1, false);
			
	/**
	 * No class 10 entry exists, and in dissect the emergency call field is read between classes 11
	 * and 9.
	 */
	private final static FieldInfo ACCESS_CONTROL_CLASS_15 = FieldUtility.createInfo("accessControlClass15", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_14 = FieldUtility.createInfo("accessControlClass14", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_13 = FieldUtility.createInfo("accessControlClass13", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_12 = FieldUtility.createInfo("accessControlClass12", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_11 = FieldUtility.createInfo("accessControlClass11", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_9 = FieldUtility.createInfo("accessControlClass9", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_8 = FieldUtility.createInfo("accessControlClass8", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_7 = FieldUtility.createInfo("accessControlClass7", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_6 = FieldUtility.createInfo("accessControlClass6", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_5 = FieldUtility.createInfo("accessControlClass5", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_4 = FieldUtility.createInfo("accessControlClass4", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_3 = FieldUtility.createInfo("accessControlClass3", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_2 = FieldUtility.createInfo("accessControlClass2", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_1 = FieldUtility.createInfo("accessControlClass1", "int");
	
	private final static FieldInfo ACCESS_CONTROL_CLASS_0 = FieldUtility.createInfo("accessControlClass0", "int");
	
	static {
		// The decoders must be in place before any dissect runs, and the static initializer sets
		// them when the class loads.
		MAX_RETRANS_TYPE.setDecoder(new MaxRetransDecoder());
		TX_INTEGER_TYPE.setDecoder(new TxIntegerDecoder());
		CELL_BAR_ACCESS_TYPE.setDecoder(new CellBarAccessDecoder());
		CALL_REESTABLISHMENT_ALLOWED_TYPE.setDecoder(new CallReestablishmentAllowedDecoder());
		EMERGENCY_CALL_ALLOWED_TYPE.setDecoder(new EmergencyCallAllowedDecoder());
	}

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext messageContext, IDataInfo data) {
		// Children are read and added in wire order, so reordering these calls would shift every
		// later field onto the wrong data.
		Field rootField = createRootField(data, RACH_CONTROL_PARAMETER);
		
		// For example, a raw value of 0x02 here is shown as "Maximum 4 retransmissions".
		rootField.addChild(data.createField(MAX_RETRANS_FIELD, MAX_RETRANS_TYPE));
		
		rootField.addChild(data.createField(TX_INTEGER_FIELD, TX_INTEGER_TYPE));
		
		rootField.addChild(data.createField(CELL_BAR_ACCESS_FIELD, CELL_BAR_ACCESS_TYPE));
		
		rootField.addChild(data.createField(CALL_REESTABLISHMENT_ALLOWED_FIELD, CALL_REESTABLISHMENT_ALLOWED_TYPE));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_15, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_14, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_13, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_12, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_11, FieldTypeRegistry.U1));
		
		// The emergency call flag sits between class 11 and class 9 and must stay here to keep
		// classes 9 to 0 aligned.
		rootField.addChild(data.createField(EMERGENCY_CALL_ALLOWED_FIELD, EMERGENCY_CALL_ALLOWED_TYPE));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_9, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_8, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_7, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_6, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_5, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_4, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_3, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_2, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_1, FieldTypeRegistry.U1));
		
		rootField.addChild(data.createField(ACCESS_CONTROL_CLASS_0, FieldTypeRegistry.U1));

		// The root is returned holding twenty children: five with decoders and fifteen plain
		// flags.
		return rootField;
	}
}
