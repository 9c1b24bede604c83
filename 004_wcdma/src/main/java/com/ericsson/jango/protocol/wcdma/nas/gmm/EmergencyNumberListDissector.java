/*
 * Decodes an emergency number list carried in a TLV element into one root field with a child per
 * entry. Each pass of the loop reads an entry length, skips three spare bits, reads five one-bit
 * service category flags, then turns the following BCD octets into a digit string attached as
 * EmergencyNumberInfo1, EmergencyNumberInfo2 and so on. Entries keep being read while more than
 * eight units of data remain.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.wcdma.nas.cc.NumOfDigitsDecoder;

public class EmergencyNumberListDissector extends AbstractNasDissector {

	private final FieldInfo name;
	
	/**
	 * @param name
	 * @param iei
	 */
	public EmergencyNumberListDissector(final String name,final int iei) {
		super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
		this.name = FieldUtility.createInfo(name);
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, final IDataInfo valueData) {
			
		final Field enLField = createRootField(valueData, name);
		
		// With less than one length field left no entry can start, so the empty root is returned.
		if(valueData.getRemainingLength()<8)
			return enLField;
	
		int numOfEmergency = 1;
		
		while(valueData.getRemainingLength()>8){

			//	1st byte
			final FieldInfo lenthOfENL1Info = FieldUtility.createInfo("lengthOfEmergencyNumberInfo1", "int");
			final IFieldType lenthOfENL1Type = FieldUtility.createType(8, false);
			final Field lenthOfENL1 = valueData.createField(lenthOfENL1Info, lenthOfENL1Type);
			enLField.addChild(lenthOfENL1);
			
			// The entry length counts the flag octet plus the digit octets, since the digit loop
			// runs for one less than this value.
			final int lenEnL1 = (Integer)lenthOfENL1.getValue(Integer.TYPE);
			
			//	2nd byte
			valueData.movePosition(3);	// three spare bits
			
			// The five flags are always read to keep the position right, but creatFieldEmergNum
			// attaches them only when the entry length is 1.
			creatFieldEmergNum(lenEnL1, "Mountain Rescue", valueData, enLField);
			creatFieldEmergNum(lenEnL1, "Marine Guard", valueData, enLField);
			creatFieldEmergNum(lenEnL1, "Fire Brigade", valueData, enLField);
			creatFieldEmergNum(lenEnL1, "Ambulance", valueData, enLField);
			creatFieldEmergNum(lenEnL1, "Police", valueData, enLField);
			
			// Example: a length of 3 gives 2 digit octets and so 4 digits.
			int lengthOfEnL1Num = lenEnL1-1;
//	3rd-an byte
			int digitN = 0;
			final StringBuilder num = new StringBuilder();
			// Stops early if the data runs out before the stated number of octets.
			for(int octetI=1;(valueData.hasRemainingData())&&(octetI<lengthOfEnL1Num||octetI==lengthOfEnL1Num);octetI++){
				
				//	high four bits
				final IFieldType octetHighType = FieldUtility.createType(4, false);
				octetHighType.setDecoder(new NumOfDigitsDecoder());
				final String octetHigh = "Number digits "+(digitN+2);
				final FieldInfo octetHighInfo = FieldUtility.createInfo(octetHigh,"string");
				final Field numOfDigitsHigh = valueData.createField(octetHighInfo, octetHighType);
				
				//	bottom four bits
				final IFieldType octetLowType = FieldUtility.createType(4, false);
				octetLowType.setDecoder(new NumOfDigitsDecoder());
				final String octetLow = "Number digits "+(digitN+1);
				final FieldInfo octetLowInfo = FieldUtility.createInfo(octetLow,"string");
				final Field numOfDigitsLow = valueData.createField(octetLowInfo, octetLowType);
				
				// The low nibble is appended before the high one, so an octet whose high four bits
				// are 2 and low four bits are 1 adds 12 to the string.
				num.append(((Integer)numOfDigitsLow.getValue(Integer.class)).toString());
				num.append(((Integer)numOfDigitsHigh.getValue(Integer.class)).toString());
				digitN += 2;
			}

			
			// Only the joined digits are attached; the per-nibble fields are not added to the
			// tree.
			final Field fieldNumOfCalledPartyBCD = FieldUtility.createStringField("EmergencyNumberInfo"+numOfEmergency, num.toString());
			enLField.addChild(fieldNumOfCalledPartyBCD);
			
			
			numOfEmergency++;
		}
	
		return enLField;
	}
	
	/**
	 * Reads one bit as a named flag whatever the length, and adds it to the entry root only when
	 * lenEnL1 is 1.
	 */
	void creatFieldEmergNum(final int lenEnL1,final String name,final IDataInfo valueData,final Field enLField){
		final FieldInfo moutainRescueInfo = FieldUtility.createInfo(name, "int");
		final IFieldType moutainRescueType = FieldUtility.createType(1, false);
		final Field moutainRescue = valueData.createField(moutainRescueInfo, moutainRescueType);
		
		if(lenEnL1==1)
			enLField.addChild(moutainRescue);
	}

}
