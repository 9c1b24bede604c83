/*
 * Maps two-digit MNC integers to network names for one country. hasCode and getNetwork are lookups
 * in the static CODES map, which is filled once when the class loads.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class GermanyMnc implements IMobileNetworkCode {
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(1, "T-Mobile Deutschland GmbH");
		CODES.put(2, "Vodafone D2 GmbH 262 02");
		CODES.put(3, "E-Plus Mobilfunk GmbH & Co. KG");
		CODES.put(4, "Vodafone D2 GmbH");
		CODES.put(5, "E-Plus Mobilfunk GmbH & Co. KG");
		CODES.put(6, "T-Mobile Deutschland GmbH");
		CODES.put(7, "O2 (Germany) GmbH & Co. OHG");
		CODES.put(8, "O2 (Germany) GmbH & Co. OHG");
		CODES.put(9, "Vodafone D2 GmbH");
		CODES.put(10, "Arcor AG & Co.");
		CODES.put(11, "O2 (Germany) GmbH & Co. OHG");
		CODES.put(12, "Dolphin Telecom (Deutschland) GmbH");
		CODES.put(13, "Mobilcom Multimedia GmbH");
		CODES.put(14, "Group 3G UMTS GmbH (Quam)");
		CODES.put(15, "Airdata AG");
		CODES.put(76, "Siemens AG, ICMNPGUSTA");
		CODES.put(77, "E-Plus Mobilfunk GmbH & Co. KG");
	}

	/**
	 * Returning true makes PlmnIdConverterImsi decode every MNC for this country as two digits
	 * with a 20-bit length, even one that is not in CODES, such as 20.
	 */
	@Override
	public boolean hasOnlyTwoDigitCodes() {
		return true;
	}

	@Override
	public boolean hasOnlyThreeDigitCodes() {
		return false;
	}

	@Override
	public boolean hasBothTwoAndThreeDigitCodes() {
		return false;
	}

	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	@Override
	public String getNetwork(int code) {
		// Gives null for any key from 16 to 75.
		return CODES.get(code);
	}

}
