/*
 * Supplies a two-digit-only MNC table for one country, mapping integer codes to network names. The
 * names are held in a static map that is filled once at class load.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class NetherlandsMnc implements IMobileNetworkCode {
	private static final Map<Integer, String> CODES;

	static {
		// Code 1 has no entry, so hasCode(1) is false and getNetwork(1) returns null, while codes
		// such as 2 and 69 are found.
		CODES = new HashMap<>();
		CODES.put(2, "Tele2 (Netherlands) B.V.");
		CODES.put(3, "Blyk N.V.");
		CODES.put(4, "Vodafone Libertel N.V.");
		CODES.put(5, "Elephant Talk Comm. Premium Rate Serv. Neth. B.V.");
		CODES.put(6, "Barablu Mobile Benelux Ltd");
		CODES.put(7, "Teleena holding B.V.");
		CODES.put(8, "KPN Mobile The Netherlands B.V.");
		CODES.put(10, "KPN B.V.");
		CODES.put(12, "Telfort B.V.");
		CODES.put(14, "INMO B.V.");
		CODES.put(16, "T-Mobile Netherlands B.V.");
		CODES.put(18, "Telfort B.V.");
		CODES.put(20, "Orange Nederland N.V.");
		CODES.put(21, "ProRail B.V.");
		CODES.put(60, "KPN B.V.");
		CODES.put(69, "KPN Mobile The Netherlands B.V.");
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

	/**
	 * PlmnIdConverterImsi does not reach this method for this table, because hasOnlyTwoDigitCodes
	 * returns true first and ends its branch choice.
	 */
	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	@Override
	public String getNetwork(int code) {
		return CODES.get(code);
	}

}
