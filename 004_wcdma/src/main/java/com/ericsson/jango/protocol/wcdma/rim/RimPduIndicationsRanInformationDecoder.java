/*
 * Formats a RIM PDU indication value as its RAN-INFORMATION name plus two-digit hex, so 2 becomes
 * "RAN-INFORMATION/Initial Multiple (0x02)".
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

import java.util.HashMap;

public class RimPduIndicationsRanInformationDecoder extends ValueCalculateDecoder {

	public RimPduIndicationsRanInformationDecoder(int value){
		super();
		HashMap<Integer, String> rimPduInformation = new HashMap<Integer ,String>();
		rimPduInformation.put(0, "RAN-INFORMATION/Stop");
		rimPduInformation.put(1, "RAN-INFORMATION/Single");
		rimPduInformation.put(2, "RAN-INFORMATION/Initial Multiple");
		rimPduInformation.put(3, "RAN-INFORMATION/Multiple");
		rimPduInformation.put(4, "RAN-INFORMATION/End");
		// A value outside 0 to 4 finds no map entry, so the name part reads "null", as in "null
		// (0x07)".
		String pduName = rimPduInformation.get(value) + " (" +  String.format("0x%02X)", (Integer)value);
		this.setValue(pduName);
	}

}
