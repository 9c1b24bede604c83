/*
 * Maps each of the sixteen values 0x00 to 0x0f to a text giving the number of slots used to spread
 * transmission. RachControlParametersDissector attaches it to its 4-wide txInteger type.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.rachcontrolparameters;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder that maps the values for 'TI' field.
 * 
 */
public class TxIntegerDecoder extends ValueMapDecoder implements IDecoder {

	/**
	 * Constructor for TI decoder, it registers all the values for TI field
	 * along with its corresponding meaning.
	 */
	public TxIntegerDecoder() {
		// Slot counts are not linear in the value. From 0x00 to 0x09 the count is the value plus
		// 3, so 0x05 gives 8. After that the steps widen, so 0x0a gives 14 and 0x0f gives 50.
		register(0x00, "3 slots used to spread transmission");
		register(0x01, "4 slots used to spread transmission");
		register(0x02, "5 slots used to spread transmission");
		register(0x03, "6 slots used to spread transmission");
		register(0x04, "7 slots used to spread transmission");
		register(0x05, "8 slots used to spread transmission");
		register(0x06, "9 slots used to spread transmission");
		register(0x07, "10 slots used to spread transmission");
		register(0x08, "11 slots used to spread transmission");
		register(0x09, "12 slots used to spread transmission");
		register(0x0a, "14 slots used to spread transmission");
		register(0x0b, "16 slots used to spread transmission");
		register(0x0c, "20 slots used to spread transmission");
		register(0x0d, "25 slots used to spread transmission");
		register(0x0e, "32 slots used to spread transmission");
		register(0x0f, "50 slots used to spread transmission");
	}
}
