/*
 * Turns the single TP-DCS octet into a readable sentence by splitting it into bit groups and
 * choosing text by coding group. Only the String request is handled here; every other target type
 * goes to a shared BasicDecoder. Only data_bytes[0] is read, so an empty array throws
 * ArrayIndexOutOfBoundsException. Example: 0x08 gives group 0, uncompressed, alphabet 2, producing
 * "General Data Coding Indication: the text is uncompressed; UCS2 (16bit) ".
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/**
 * DataCodingSchemeDecoder
 * <p>
 * ContainedWithIn:DataCodingSchemeDissector
 * 
 */
class DataCodingSchemeDecoder implements IDecoder {

	/**
	 * Static and shared by all instances; it is only used for the non-String case.
	 */
	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	@Override
	public <T> T decode(final Class<T> data_type, final IFieldType type, final ByteOrder byte_order, final byte[] data_bytes) {
		// The unchecked cast at the return is sound only because this branch runs just for
		// String.class.
		if (data_type == String.class) {
			final StringBuilder strBuilder = new StringBuilder();
			// All the extractions overlap on purpose: subcode is bits 5-4, which covers both
			// compression (bit 5) and reservation (bit 4), and alphabet is bits 3-2, which
			// includes indication (bit 3). Each branch below reads only the view that fits its
			// group.
			final int codinggroup = (data_bytes[0] & 0xC0) >>> 6;
			final int compression = (data_bytes[0] & 0x20) >>> 5;
			final int reservation = (data_bytes[0] & 0x10) >>> 4;
			final int subcode = (data_bytes[0] & 0x30)>>> 4;
			final int indication = (data_bytes[0] & 0x8)>>> 3;
			final int alphabet = (data_bytes[0] & 0xC)>>> 2;
			final int messageclass = (data_bytes[0] & 0x3);
			if (codinggroup == 0 || codinggroup == 1) {
				strBuilder.append("General Data Coding Indication: ");
				//compression
				if (compression == 0) {
					strBuilder.append("the text is uncompressed; ");
				}else {
					strBuilder.append("the text is compressed; ");
				}
				// reservation, message_class
				if (reservation == 1) {	
					if (messageclass == 0) {
						strBuilder.append("message class 0; ");
					} else if (messageclass == 1) {
						strBuilder.append("message class 1, Default meaning: ME-specific; ");
					}else if (messageclass == 2) {
						strBuilder.append("message class 2, (U)SIM specific message; ");
					}else if (messageclass == 3) {
						strBuilder.append("message class 3, Default meaning: TE specific; ");
					}
				}
				//alphabet
				if (alphabet == 0) {
					strBuilder.append("GSM 7 bit default alphabet");
				}else if (alphabet == 1) {
					strBuilder.append("8 bit data");
				}else if (alphabet == 2) {
					strBuilder.append("UCS2 (16bit) ");
				}
				
				
			} else if (codinggroup == 2) {
				strBuilder.append("Reserved Coding Groups");
			} else {
				// Group 3 uses bits 5-4 as subcode. Example: 0xF2 gives subcode 3, alphabet 0 and
				// class 2, producing "Data Coding/Message Class: GSM 7 bit default alphabet;
				// message class 2, (U)SIM specific message; ".
				if (subcode == 0) {
					strBuilder.append("Message Waiting Indication: Discard Message; ");
				}else if (subcode == 1 || subcode == 2) {
					strBuilder.append("Message Waiting Indication: Store Message; ");
				}
				// For subcodes 0 to 2, bits 1-0 name the waiting-message kind, not a message
				// class.
				if (subcode != 3) {
					
					//indication
					if (indication == 0) {
						strBuilder.append("Set Indication Inactive; ");
					}else if (indication == 1) {
						strBuilder.append("Set Indication Active; ");
					}
					//message_class 
					if (messageclass == 0) {
						strBuilder.append("Voicemail Message Waiting");
					}else if (messageclass == 1) {
						strBuilder.append("Fax Message Waiting");
					}else if (messageclass == 2) {
						strBuilder.append("Electronic Mail Message Waiting");
					}else if (messageclass == 3) {
						strBuilder.append("Other Message Waiting");
					}
				}else {
					strBuilder.append("Data Coding/Message Class: ");
					//alphabet
					if (alphabet == 0) {
						strBuilder.append("GSM 7 bit default alphabet; ");
					}else if (alphabet == 1) {
						strBuilder.append("8 bit data; ");
					}
					//messageclass
					if (messageclass == 0) {
						strBuilder.append("message class 0; ");
					} else if (messageclass == 1) {
						strBuilder.append("message class 1, Default meaning: ME-specific; ");
					}else if (messageclass == 2) {
						strBuilder.append("message class 2, (U)SIM specific message; ");
					}else if (messageclass == 3) {
						strBuilder.append("message class 3, Default meaning: TE specific; ");
					}
				}
				
			}
			
			return (T) strBuilder.toString();
		} else {
			// Numeric and raw views of the octet come from the basic decoder, so only text output
			// depends on the logic above.
			return BASIC_DECODER.decode(data_type, type, byte_order, data_bytes);
		}
	}
}
