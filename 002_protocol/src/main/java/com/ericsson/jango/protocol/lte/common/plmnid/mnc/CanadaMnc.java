/*
 * Supplies an MNC table that mixes two- and three-digit codes, so PlmnIdConverterImsi checks
 * hasCode on the two-digit reading before falling back to three digits.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class CanadaMnc implements IMobileNetworkCode {
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(36, "Clearnet");
		CODES.put(37, "Microcell");
		CODES.put(62, "Ice Wireless");
		CODES.put(63, "Aliant Mobility");
		CODES.put(64, "Bell Mobility");
		// This is the only three-digit key. Digits mnc3=6, mnc1=5, mnc2=6 give 65 first, which is
		// absent, so the converter returns 656.
		CODES.put(656, "Tbay Mobility");
		CODES.put(66, "MTS Mobility");
		CODES.put(67, "CityTel Mobility");
		CODES.put(68, "Sask Tel Mobility");
		CODES.put(71, "Globalstar");
		CODES.put(72, "Rogers Wireless");
		CODES.put(86, "Telus Mobility");
	}

	@Override
	public boolean hasOnlyTwoDigitCodes() {
		return false;
	}

	@Override
	public boolean hasOnlyThreeDigitCodes() {
		return false;
	}

	@Override
	public boolean hasBothTwoAndThreeDigitCodes() {
		return true;
	}

	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	@Override
	public String getNetwork(int code) {
		return CODES.get(code);
	}

}
