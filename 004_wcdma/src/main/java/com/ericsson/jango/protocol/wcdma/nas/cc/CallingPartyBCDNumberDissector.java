/*
 * Decodes the calling party BCD number element into a field tree. dissect lets a TLV dissector
 * with identifier 0x5c find the element and returns null if it does not. dissectInternal then
 * reads the value in order: a first octet with ext bit, type of number and numbering plan, an
 * optional octet with presentation and screening indicators, then 4-bit number digits, two per
 * octet. The counters octet_i and digit_n are instance fields that dissectInternal resets at the
 * start of each call, so only the digit loop carries them from pass to pass.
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

public class CallingPartyBCDNumberDissector extends AbstractDissector {
	
	private final IDissector DISSECTOR;
	private final FieldInfo CALLING_PARTY_BCD_NUM_INFO;
	
	private static final FieldInfo EXT_INFO = 					FieldUtility.createInfo("ext",FieldUtility.CONTENT_TYPE_INT);	
	private static final IFieldType EXT_TYPE = 					FieldUtility.createType(1, false);	
	private static final FieldInfo TYPE_OF_NUM_INFO =  			FieldUtility.createInfo("type of number",FieldUtility.CONTENT_TYPE_STRING);
	private static final FieldInfo NUM_PLAN_ID_INFO = 			FieldUtility.createInfo("Numbering plan identification",FieldUtility.CONTENT_TYPE_STRING);
	private static final FieldInfo PRESENTAT_IND_INFO = 		FieldUtility.createInfo("Presentation indicator",FieldUtility.CONTENT_TYPE_STRING);	
	private static final FieldInfo SCREENING_INDICATOR_INFO = 	FieldUtility.createInfo("screen Indicator",FieldUtility.CONTENT_TYPE_STRING);
	/**
	 * Because octet_i starts at 4, the digit loop stops after at most 10 octets, which is 20
	 * digits.
	 */
	private final int MAX_OCTET = 14;
	
	int octet_i = 4;
	int digit_n = 0;
	
	
  public CallingPartyBCDNumberDissector(){ 
    this.CALLING_PARTY_BCD_NUM_INFO = FieldUtility.createInfo("Calling party BCD number");
    this.DISSECTOR = new TLVDissector(CALLING_PARTY_BCD_NUM_INFO, 8, 0x5c, 8); 
  }
  
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field field = DISSECTOR.dissect(layer, parent, context, data);
    if (field == null) {
        return null;
    }
    IDataInfo valueData = data.create(field);
    return this.dissectInternal(valueData, context, layer);
  }

  /**
   * Each createField reads from the current position, and movePosition skips bits that get no
   * field. Every branch must therefore consume exactly its own bits, or all later fields shift.
   */
  protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer){
	  
	  /* Counters start over for every dissected number */
	  octet_i = 4;
	  digit_n = 0;
	  
	  /* Create Root Field */
      Field rpbnum = createRootField(tlvdata, CALLING_PARTY_BCD_NUM_INFO);
      
      /* create extension field */
	  int ext_3 = (Integer)tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(Integer.TYPE);
	  
	  /* create type of number field */
	  IFieldType TypeOfNumType = FieldUtility.createType(3, false);
	  TypeOfNumType.setDecoder(new TypeOfNumDecoder());
	  Field typeOfNum = tlvdata.createField(TYPE_OF_NUM_INFO, TypeOfNumType);
	  rpbnum.addChild(typeOfNum);
	  // The ext bit read earlier is kept only in ext_3 and is not added as a child. Later it
	  // decides whether the indicator octet is read.
	  int select = (int) typeOfNum.getValue(Integer.TYPE);
	  
	  // Only type values 0, 1, 2 and 4 get a decoded 4-bit numbering plan. Any other value, for
	  // example 3, skips the same 4 bits, so the digits that follow stay octet-aligned.
	  if(select == 0x0 || select == 0x1 || select == 0x2 || select == 0x4){
		  IFieldType NumPlanIdType = FieldUtility.createType(4, false);
		  NumPlanIdType.setDecoder(new NumPlanIdDecoder());
		  rpbnum.addChild(tlvdata.createField(NUM_PLAN_ID_INFO, NumPlanIdType));
	  } else{
		  tlvdata.movePosition(4);
	  }
	  
	  // The indicator octet takes 8 bits in all: its first bit is skipped, then 2 bits of
	  // presentation, 3 skipped bits and 2 bits of screening.
	  if(tlvdata.hasRemainingData() && ext_3 == 0x0){
		  tlvdata.movePosition(1);
		  
		  /* Presentation Indicator */
		  IFieldType PresentationIndicatorType = FieldUtility.createType(2, false);
		  PresentationIndicatorType.setDecoder(new PresentationIndicatorDecoder());
		  Field PresentatInd = tlvdata.createField(PRESENTAT_IND_INFO,PresentationIndicatorType);
		  rpbnum.addChild(PresentatInd);
		  
		  tlvdata.movePosition(3);
		  
		  /* Screening Indicator */
		  IFieldType SIType = FieldUtility.createType(2, false);
		  SIType.setDecoder(new ScreeningIndicatorDecoder());
		  rpbnum.addChild(tlvdata.createField(SCREENING_INDICATOR_INFO,SIType));
	  }
	  
	  // Example of one pass: with digit_n 0, the high nibble is read first and named Number digits
	  // 2, and the low nibble is named Number digits 1. The low nibble is added first, so the
	  // children follow digit order. Afterwards digit_n becomes 2 and octet_i becomes 5.
	  while(tlvdata.hasRemainingData() && octet_i < MAX_OCTET){
		  /* Two number digits per octet, high nibble first */
		  IFieldType OctetHighType = FieldUtility.createType(4, false);
		  OctetHighType.setDecoder(new NumOfDigitsDecoder());
		  String OCTET_HIGH = "Number digits " + (digit_n + 2);
		  FieldInfo OCTET_HIGH_INFO = FieldUtility.createInfo(OCTET_HIGH,FieldUtility.CONTENT_TYPE_STRING);
		  Field NumOfDigitsHigh = tlvdata.createField(OCTET_HIGH_INFO,OctetHighType);
		  
		  IFieldType OctetLowType = FieldUtility.createType(4, false);
		  OctetLowType.setDecoder(new NumOfDigitsDecoder());
		  String OCTET_LOW = "Number digits " + (digit_n + 1);
		  FieldInfo OCTET_LOW_INFO = FieldUtility.createInfo(OCTET_LOW,FieldUtility.CONTENT_TYPE_STRING);
		  Field NumOfDigitsLow = tlvdata.createField(OCTET_LOW_INFO,OctetLowType);
	      
		  rpbnum.addChild(NumOfDigitsLow);
		  rpbnum.addChild(NumOfDigitsHigh);
		  digit_n = digit_n + 2;
		  octet_i++;
	  }
	  
      return rpbnum;
      
  }
}
