/*
 * Supplies one country's MNC table, mapping two-digit codes to network names and declaring itself
 * two-digit only. Since hasOnlyTwoDigitCodes returns true, PlmnIdConverterImsi takes the two-digit
 * reading with a 20-bit length without calling hasCode, so codes that are missing here still
 * decode.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class AustraliaMnc implements IMobileNetworkCode {
	/**
	 * Keys are plain integers, so MNC 01 is key 1. The map is filled once in the static block, and
	 * nothing else writes to it afterward.
	 */
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(1, "Telstra Corporation Ltd.");
		CODES.put(2, "Optus Mobile Pty. Ltd.");
		CODES.put(3, "Vodafone Network Pty. Ltd.");
		CODES.put(4, "Department of Defence");
		CODES.put(5, "The Ozitel Network Pty. Ltd.");
		CODES.put(6, "Hutchison 3G Australia Pty. Ltd.");
		CODES.put(7, "Vodafone Network Pty. Ltd.");
		CODES.put(8, "One.Tel GSM 1800 Pty. Ltd.");
		CODES.put(9, "Airnet Commercial Australia Ltd.");
		CODES.put(10, "Norfolk Telecom");
		CODES.put(11, "Telstra Corporation Ltd.");
		CODES.put(12, "Hutchison Telecommunications (Australia) Pty. Ltd.");
		CODES.put(13, "Railcorp");
		CODES.put(14, "AAPT Ltd.");
		CODES.put(15, "3GIS Pty Ltd. (Telstra & Hutchison 3G)");
		CODES.put(16, "Victorian Rail Track");
		CODES.put(17, "Vivid Wireless Pty Ltd");
		CODES.put(18, "Pactel International Pty Ltd");
		CODES.put(19, "Lycamobile Pty Ltd");
		CODES.put(20, "Ausgrid Corporation");
		CODES.put(21, "Queensland Rail Limited");
		CODES.put(24, "Advanced Communications Technologies Pty. Ltd.");
		CODES.put(62, "NBNCo Ltd");
		CODES.put(68, "NBNCo Ltd");
		CODES.put(71, "Telstra Corporation Ltd.");
		CODES.put(72, "Telstra Corporation Ltd.");
		CODES.put(88, "Localstar Holding Pty. Ltd.");
		CODES.put(90, "Optus Ltd.");
		CODES.put(99, "One.Tel GSM 1800 Pty. Ltd.");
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
		// Returns null for a code that is not a key, for example 22 or 50.
		return CODES.get(code);
	}

}
