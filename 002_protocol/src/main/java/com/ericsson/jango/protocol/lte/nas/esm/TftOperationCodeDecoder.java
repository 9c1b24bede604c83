/*
 * Maps each 3-bit TFT operation code to a readable label for dissected fields.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for TFT operation code, 3GPP TS 24.008 section 10.5.6.12
 *
 */
public class TftOperationCodeDecoder extends ValueMapDecoder {

	/**
	 * Public constants, usable elsewhere to compare an operation code without repeating the
	 * numbers.
	 */
	public static final int CREATE_NEW_TFT = 0b1;
	public static final int DELETE_EXISTING_TFT = 0b10;
	public static final int ADD_PACKET_FILTERS_IN_EXISTING_TFT = 0b11;
	public static final int REPLACE_PACKET_FILTERS_IN_EXISTING_TFT = 0b100;
	public static final int DELETE_PACKET_FILTERS_FROM_EXISTING_TFT = 0b101;
	public static final int NO_TFT_OPERATION = 0b110;

	public TftOperationCodeDecoder() {
		// All eight 3-bit values are registered, with 0 as Spare and 7 as Reserved, so no code is
		// left unmapped.
		register(0b0, "Spare");
		register(CREATE_NEW_TFT, "Create new TFT");
		register(DELETE_EXISTING_TFT, "Delete existing TFT");
		register(ADD_PACKET_FILTERS_IN_EXISTING_TFT, "Add packet filters to existing TFT");
		register(REPLACE_PACKET_FILTERS_IN_EXISTING_TFT, "Replace packet filters in existing TFT");
		register(DELETE_PACKET_FILTERS_FROM_EXISTING_TFT, "Delete packet filters from existing TFT");
		register(NO_TFT_OPERATION, "No TFT operation");
		register(0b111, "Reserved");
	}

}
