/*
 * Dissects an extended power headroom element as a run of groups read until the parent's byte
 * length is used up. Each group starts with seven U1 cell flags, C7 down to C1, and a U1 r field.
 * Every flag equal to 1 then adds a P, V, PH, R, PCMaxC block. A byte counter tracks how much has
 * been consumed, and it decides when the loop ends.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

public class LcidExtPowerHeadroom extends AbstractDissector {
	
	private static final FieldInfo FIELD_MAC_CONTROL_EXTENDED_POWER_HEAD_ROOM = FieldUtility.createInfo("extendedPowerHeadRoom");
	private static final FieldInfo FIELD_MAC_CONTROL_C1 = FieldUtility.createInfo("c1", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C2 = FieldUtility.createInfo("c2", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C3 = FieldUtility.createInfo("c3", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C4 = FieldUtility.createInfo("c4", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C5 = FieldUtility.createInfo("c5", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C6 = FieldUtility.createInfo("c6", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_C7 = FieldUtility.createInfo("c7", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_R = FieldUtility.createInfo("r", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_V = FieldUtility.createInfo("v", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_PH = FieldUtility.createInfo("ph", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_P = FieldUtility.createInfo("p", "int");
	private static final FieldInfo FIELD_MAC_CONTROL_P_C_MAX_C = FieldUtility.createInfo("pCMaxC", "int");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {		
		// A missing length field gives 0, so the loop body never runs and the root is returned
		// with no children.
		int length = getLength(parent);

		//Create root field
		Field root = createRootField(data, FIELD_MAC_CONTROL_EXTENDED_POWER_HEAD_ROOM);

		int numberOfBytesRead = 0;
		// The counter grows by at least 1 per pass, so the loop always ends. It can finish past
		// length when the last group adds blocks, for example length 3 with C7 and C1 set reads 5
		// bytes.
		while(numberOfBytesRead < length){
			List<Field> cList = new ArrayList<>();
			// The flags are created in order C7 first, down to C1. That creation order is the read
			// order from data.
			Field cellIndex7 = data.createField(FIELD_MAC_CONTROL_C7, FieldTypeRegistry.U1);
			Field cellIndex6 = data.createField(FIELD_MAC_CONTROL_C6, FieldTypeRegistry.U1);
			Field cellIndex5 = data.createField(FIELD_MAC_CONTROL_C5, FieldTypeRegistry.U1);
			Field cellIndex4 = data.createField(FIELD_MAC_CONTROL_C4, FieldTypeRegistry.U1);
			Field cellIndex3 = data.createField(FIELD_MAC_CONTROL_C3, FieldTypeRegistry.U1);
			Field cellIndex2 = data.createField(FIELD_MAC_CONTROL_C2, FieldTypeRegistry.U1);
			Field cellIndex1 = data.createField(FIELD_MAC_CONTROL_C1, FieldTypeRegistry.U1);
			// The flags are kept in a list so they can be added to root first and then revisited
			// to decide which blocks follow.
			cList.add(cellIndex7);
			cList.add(cellIndex6);
			cList.add(cellIndex5);
			cList.add(cellIndex4);
			cList.add(cellIndex3);
			cList.add(cellIndex2);
			cList.add(cellIndex1);
			for (Field cField : cList) {
				root.addChild(cField);
			}
			// Seven U1 flags plus this U1 r make up the one byte counted just below.
			root.addChild(data.createField(FIELD_MAC_CONTROL_R, FieldTypeRegistry.U1));
			numberOfBytesRead = numberOfBytesRead + 1;
			// Blocks are read in list order, so the block for C7 comes before the block for C1
			// whenever both are set.
			for (Field cField : cList) {
				 Integer c = (Integer)cField.getValue(int.class);
				 // Only a flag value of exactly 1 adds a block; a value of 0 adds nothing.
				 if(c == 1){
						root.addChild(data.createField(FIELD_MAC_CONTROL_P, FieldTypeRegistry.U1));
						root.addChild(data.createField(FIELD_MAC_CONTROL_V, FieldTypeRegistry.U1));
						root.addChild(data.createField(FIELD_MAC_CONTROL_PH, FieldTypeRegistry.U6));
						root.addChild(data.createField(FIELD_MAC_CONTROL_R, FieldTypeRegistry.U2));
						// P, V and PH (1 + 1 + 6 bits) plus R and PCMaxC (2 + 6 bits) make up the
						// two bytes added to the counter.
						root.addChild(data.createField(FIELD_MAC_CONTROL_P_C_MAX_C, FieldTypeRegistry.U6));
						// Example with length 3: one group where only C1 is set counts 1 + 2 = 3
						// bytes, and the loop stops.
						numberOfBytesRead = numberOfBytesRead + 2;
					}
			}
		}
		return root;
	}

	/**
	 * Reads the parent's "length" field as an int and returns 0 when the field is absent.
	 */
	private int getLength(Field parent) {
		IField lengthField = parent.getField("length");
		int length = 0;
		if(lengthField != null){
			length = (int) lengthField.getValue(int.class);
		}
		return length;
	}
}
