/*
 * Holds a two-digit-only MNC table mapping codes to network names, which makes PlmnIdConverterImsi
 * pick the two-digit MNC form for this country.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class ItalyMnc implements IMobileNetworkCode {
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(1, "Telecom Italia Mobile (TIM)");
		CODES.put(2, "Elsacom");
		CODES.put(10, "Omnitel Pronto Italia (OPI)");
		CODES.put(77, "IPSE 2000");
		CODES.put(88, "Wind");
		CODES.put(98, "Blu");
		CODES.put(99, "H3G");
	}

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
		// Yields null for an unlisted code, for example 3, since CODES has no such key.
		return CODES.get(code);
	}

}
