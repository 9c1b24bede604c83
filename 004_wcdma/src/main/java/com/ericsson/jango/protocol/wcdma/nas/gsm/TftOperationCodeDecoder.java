/*
 * Maps the three-bit TFT operation code to text, with 0 spare and 7 reserved.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class TftOperationCodeDecoder extends ValueMapDecoder {

	/**
	 * TrafficFlowTemplateDissector switches on these public constants to choose how the packet
	 * filter list is parsed, so changing a value changes that choice.
	 */
	public static final int CREATE_NEW_TFT = 1;
	public static final int DELETE_EXISTING_TFT = 2;
	public static final int ADD_PACKET_FILTERS_IN_EXISTING_TFT = 3;
	public static final int REPLACE_PACKET_FILTERS_IN_EXISTING_TFT = 4;
	public static final int DELETE_PACKET_FILTERS_FROM_EXISTING_TFT = 5;
	public static final int NO_TFT_OPERATION = 6;
	
	public TftOperationCodeDecoder() {
		register(0, "Spare");
		register(CREATE_NEW_TFT, "Create new TFT");
		register(DELETE_EXISTING_TFT, "Delete existing TFT");
		register(ADD_PACKET_FILTERS_IN_EXISTING_TFT, "Add packet filters to existing TFT");
		register(REPLACE_PACKET_FILTERS_IN_EXISTING_TFT, "Replace packet filters in existing TFT");
		register(DELETE_PACKET_FILTERS_FROM_EXISTING_TFT, "Delete packet filters from existing TFT");
		register(NO_TFT_OPERATION, "No TFT operation");
		register(7, "Reserved");
	}

}
