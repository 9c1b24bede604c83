/*
 * Decodes an SMS address element made of three parts: a length octet counting address digits, a
 * type octet, and the digits packed two per octet. The length octet is peeked first and used to
 * check that the whole element fits, and only then is it consumed. The type octet becomes three
 * children under the root: ExtBit, typeOfNumber and numberingPlanIdentification. The digits are
 * added under an address child only when ExtBit is 1. Bits of the element left unread after the
 * digits are skipped, so the position ends after the element.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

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
 * Dissector for the Destination or Originating Address.
 *
 */
public class TlAddressDissector extends AbstractDissector {
	private final FieldInfo name_info;
	
	private static final FieldInfo TYPE_OF_NUMBER_INFO = FieldUtility.createInfo("typeOfNumber", "string");
	private static final FieldInfo NUMBERING_PLAN_ID_INFO = FieldUtility.createInfo("numberingPlanIdentification", "string");
	private static final FieldInfo ADDRESS_VALUE_INFO = FieldUtility.createInfo("address");
	
	public TlAddressDissector(String name) {
		name_info = FieldUtility.createInfo(name);
	}

	@Override
	public Field dissect(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		//length
		byte[] semi_octets_length_byte = new byte[1];
		// The position is moved only by the movePosition call below, so this read does not consume
		// the length octet.
		data.get(semi_octets_length_byte, data.getCurrentPosition(), 8);
		int semi_octets_length = semi_octets_length_byte[0] & 0xFF;
		// Size in octets is the digits rounded up to whole octets, plus the length octet and the
		// type octet; for 5 digits this is (5+1)/2 + 2 = 5 octets.
		int total_length = (semi_octets_length + 1)/2 + 1 + 1;
		int left_length = 0;
		
		// Remaining length is in bits, hence the factor 8; a truncated element yields null before
		// any field is built.
		if (data.getRemainingLength() < 8*total_length) {
			return null;
		}
		
		Field address = createRootField(data, name_info);
		
		data.movePosition(8);
        // Counts the bits of the element still unread after the length octet; for 5 digits, 40 - 8
        // = 32.
        left_length = 8*total_length - 8;
        
        // The widths 1, 3 and 4 bits of ExtBit, type of number and numbering plan together fill
        // the type octet.
        IFieldType type_of_number_type = FieldUtility.createType(3, false);
        type_of_number_type.setDecoder(new TypeOfNumberDecoder());
        
        IFieldType numbering_plan_id_type = FieldUtility.createType(4, false);
        numbering_plan_id_type.setDecoder(new NumberingPlanIdentificationDecoder());
        
        FieldInfo tpDaExtBitInfo = FieldUtility.createInfo("ExtBit", "string");
        IFieldType tpDaExtBitType = FieldUtility.createType(1, false);
        tpDaExtBitType.setDecoder(new TpDaExtBitDecoder());
        Field extBitField = data.createField(tpDaExtBitInfo, tpDaExtBitType);
        
        Field tonField = data.createField(TYPE_OF_NUMBER_INFO, type_of_number_type);
        Field npiField = data.createField(NUMBERING_PLAN_ID_INFO, numbering_plan_id_type);
        
        address.addChild(extBitField);
        address.addChild(tonField);
        address.addChild(npiField);
        
        // Any value but 1 returns without the address child.
        int exitBit = (Integer)extBitField.getValue(int.class);
		if (exitBit != 1) {
			return address;
		}
			
        // Accounts for the type octet just read.
        left_length -= 8;
        
        Field add_value = data.createField(ADDRESS_VALUE_INFO, FieldTypeRegistry.U0);
        FieldInfo digit_low_info;
        IFieldType digit_low_type;
        FieldInfo digit_high_info;
        IFieldType digit_high_type;
        
        // each octet holds two digits, so the index advances twice per pass
        for(int i = 0; i < semi_octets_length; ) {
        	
        	digit_low_info = FieldUtility.createInfo("digit" + String.valueOf(i), "int");
        	digit_low_type = FieldUtility.createType(4, false);
        	i++;
        	digit_high_info = FieldUtility.createInfo("digit" + String.valueOf(i), "int");
        	digit_high_type = FieldUtility.createType(4, false);
        	i++;
            // The upper nibble is read first, so it is created before the lower one even though it
            // holds the odd-indexed digit.
            Field digit_high = data.createField(digit_high_info, digit_high_type);
            Field digit_low = data.createField(digit_low_info, digit_low_type);
            // Each pass reads one octet, even when it then stops early.
            left_length -= 8;
            // A low nibble of 0x0f is treated as filler and ends the digits.
            if((Integer)digit_low.getValue(int.class) == 0x0f) {
            	break;
            }
            add_value.addChild(digit_low);
            // Here i-1 is the index of the high digit, so an odd count stops before it; for 5
            // digits the third pass keeps digit4 and drops the filler nibble, leaving left_length
            // at 0.
            if((Integer)digit_high.getValue(int.class) == 0x0f || (i-1 >= semi_octets_length)) {
            	break;
            }
            add_value.addChild(digit_high);
        }
        
        /* If length to decode is more then actual data, 
         * move position to remaining data. */
        if(left_length > 0) {
        	// Skips octets the loop did not read when it stopped on a filler nibble.
        	data.movePosition(left_length);
        }
        
        address.addChild(add_value);
        
		return address;
	}
}
