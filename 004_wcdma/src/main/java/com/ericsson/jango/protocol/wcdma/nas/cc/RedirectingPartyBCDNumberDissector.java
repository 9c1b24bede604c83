/*
 * Parses a redirecting party BCD number element wrapped in a TLV with tag 0x74. After the outer
 * dissector isolates the value, dissectInternal reads a number type and plan octet, then an
 * optional presentation and screening octet, then pairs of 4-bit digits. The counters octet_i and
 * digit_n live on the instance and are reset at the start of every dissectInternal call.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RedirectingPartyBCDNumberDissector extends AbstractDissector {
	
	private final IDissector DISSECTOR;
	private final FieldInfo REDIRECTING_PARTY_BCD_NUM_INFO;
	
	private static final FieldInfo EXT_INFO  =  FieldUtility.createInfo("ext","int");
	private static final IFieldType EXT_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo TYPE_OF_NUM_INFO = FieldUtility.createInfo("type of number","string");
	private static final FieldInfo NUM_PLAN_ID_INFO = FieldUtility.createInfo("Numbering plan identification","string");
	private static final FieldInfo PRESENTAT_IND_INFO = FieldUtility.createInfo("Presentation indicator","string");
	private static final FieldInfo SCREENING_INDICATOR_INFO = FieldUtility.createInfo("screen Indicator","string");
	
	/**
	 * Digit octets are counted from 4 up to but not including 19, so at most 15 octets, or 30
	 * digits, are read.
	 */
	private final int MAX_OCTET = 19;
	int octet_i = 4;
	int digit_n = 0;
	
	public RedirectingPartyBCDNumberDissector() {
		REDIRECTING_PARTY_BCD_NUM_INFO = FieldUtility.createInfo("Redirecting party BCD number");
		DISSECTOR = new TLVDissector(REDIRECTING_PARTY_BCD_NUM_INFO,8,0x74,8);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {

		Field field = DISSECTOR.dissect(layer, parent, context, data);
		// With no outer field, null is returned and no inner bits are read.
		if(field==null)
			return null;
		IDataInfo valueData = data.create(field);
		
		return dissectInternal(valueData, context, layer);

	}

	
	
	protected Field dissectInternal(IDataInfo tlvdata, MessageContext context,Layer layer) {
		
		// Resetting the counters here keeps digit labels starting at 1 for each element parsed by
		// the same instance.
		octet_i = 4;
		digit_n = 0;
		
		Field rpbnum = createRootField(tlvdata,REDIRECTING_PARTY_BCD_NUM_INFO);
		
		int ext_3;
		// This first bit is read but not added as a child. When it is 0, the presentation and
		// screening octet is read below.
		ext_3 = (Integer)tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
		
		IFieldType TypeOfNumType = FieldUtility.createType(3, false);
		TypeOfNumType.setDecoder(new TypeOfNumDecoder());
		Field typeOfNum = tlvdata.createField(TYPE_OF_NUM_INFO, TypeOfNumType);
		rpbnum.addChild(typeOfNum);
		
		int select = (Integer)typeOfNum.getValue(int.class);
		// Plan identification is decoded only for number types 0, 1, 2 and 4. For any other type
		// its 4 bits are skipped, so the next read still starts at the octet boundary (1+3+4 = 8
		// bits).
		if (select==0 ||select==1 ||select==2 || select==4){
			IFieldType NumPlanIdType = FieldUtility.createType(4, false);
			NumPlanIdType.setDecoder(new NumPlanIdDecoder());
			rpbnum.addChild(tlvdata.createField(NUM_PLAN_ID_INFO, NumPlanIdType));
		}else{
			tlvdata.movePosition(4);
		}
		
		// This octet is read only when data remains and the first bit was 0. It skips 1 bit, reads
		// 2, skips 3 and reads 2, for 1+2+3+2 = 8 bits.
		if (tlvdata.hasRemainingData()&&ext_3==0){
			tlvdata.movePosition(1);
			
			IFieldType PresentationIndicatorType = FieldUtility.createType(2, false);
			PresentationIndicatorType.setDecoder(new PresentationIndicatorDecoder());
			Field PresentatInd = tlvdata.createField(PRESENTAT_IND_INFO, PresentationIndicatorType);
			rpbnum.addChild(PresentatInd);
			
			tlvdata.movePosition(3);
			
			IFieldType SIType = FieldUtility.createType(2, false);
			SIType.setDecoder(new ScreeningIndicatorDecoder());
			rpbnum.addChild(tlvdata.createField(SCREENING_INDICATOR_INFO, SIType));
		
		}
		
		// The loop stops at the end of the value or after the 15th digit octet, whichever comes
		// first.
		while (tlvdata.hasRemainingData()&&octet_i<MAX_OCTET) {
			/* Each octet carries two digits; the low nibble holds the earlier digit. */
				
				IFieldType OctetHighType = FieldUtility.createType(4, false);
				OctetHighType.setDecoder(new NumOfDigitsDecoder());
				// The nibble read first is labelled digit_n+2 and the next one digit_n+1. On the
				// first pass, digit_n = 0 gives "Number digits 2" and then "Number digits 1".
				String OCTET_HIGH = "Number digits "+(digit_n+2);
				FieldInfo OCTET_HIGH_INFO = FieldUtility.createInfo(OCTET_HIGH,"string");
				Field NumOfDigitsHigh = tlvdata.createField(OCTET_HIGH_INFO, OctetHighType);
				
				IFieldType OctetLowType = FieldUtility.createType(4, false);
				OctetLowType.setDecoder(new NumOfDigitsDecoder());
				String OCTET_LOW = "Number digits "+(digit_n+1);
				FieldInfo OCTET_LOW_INFO = FieldUtility.createInfo(OCTET_LOW,"string");
				Field NumOfDigitsLow = tlvdata.createField(OCTET_LOW_INFO, OctetLowType);
				// The low-nibble child is added before the high one, so the digits appear in
				// number order.
				rpbnum.addChild(NumOfDigitsLow);
				
				rpbnum.addChild(NumOfDigitsHigh);
				// Each pass consumes one octet, advancing the digit count by two and the octet
				// count by one.
				digit_n+=2;
				octet_i++;

			}
		return rpbnum;
	}
	
	

}
