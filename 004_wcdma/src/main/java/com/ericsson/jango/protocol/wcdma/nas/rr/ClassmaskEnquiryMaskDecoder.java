/*
 * Turns the first byte of a classmark enquiry mask into a list of which change messages are
 * requested, followed by all the bytes in hex. Only String requests are handled this way; other
 * types go to BasicDecoder. The String path needs at least one byte.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;

class ClassmaskEnquiryMaskDecoder implements IDecoder {
	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	@SuppressWarnings("unchecked")
	@Override
	public <T> T decode(Class<T> dataType, IFieldType type,
			ByteOrder byteOrder, byte[] data) {
		if (dataType == String.class) {
			StringBuilder strBuilder = new StringBuilder();
			// A negative byte is sign-extended before >>>7, so a set top bit gives a large
			// non-zero value rather than 1; that value still takes the else branch.
			int bit_8 =data[0]>>>7;
			if(bit_8 ==0){
				strBuilder.append("CLASSMARK CHANGE message is requested; ");
			}else{
				strBuilder.append("CLASSMARK CHANGE message is not requested; ");
			}
			int bit7_bit5 = (data[0]&0x70)>>>4;
			// Only the values 0 and 7 are handled; values 1 to 6 add no UTRAN text.
			if(bit7_bit5 ==0){
				strBuilder.append("UTRAN CLASSMARK CHANGE message is requested; ");
			}else if(bit7_bit5 ==7){
				strBuilder.append("UTRAN CLASSMARK CHANGE message is not requested; ");
			}
			int bit4 = (data[0]&0x8)>>>3;
			if(bit4==0){
				strBuilder.append("CDMA2000 CLASSMARK CHANGE message requested; ");
			}else{
				strBuilder.append("CDMA2000 CLASSMARK CHANGE message not requested; ");
			}
			int bit3 = (data[0]&0x4)>>>2;
			if(bit3==0){
				strBuilder.append("GERAN IU MODE CLASSMARK CHANGE message requested;");
			}else{
				strBuilder.append("GERAN IU MODE CLASSMARK CHANGE message not requested;");
			}
			// For example, byte 0x70 reads as requested, UTRAN not requested, CDMA2000 requested
			// and GERAN requested, and the hex follows in parentheses.
			strBuilder.append(" (");
			FormatSupport.writeHexString(data, 0, data.length, strBuilder);
			strBuilder.append(")");
			return (T) strBuilder.toString();
		}
		return BASIC_DECODER.decode(dataType, type, byteOrder, data);
	}

}
