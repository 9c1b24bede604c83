/*
 * Supplies a two-digit-only MNC table for one country, mapping integer codes to network names.
 * When decoding, PlmnIdConverterImsi reads only hasOnlyTwoDigitCodes from it, so the map matters
 * to callers of hasCode and getNetwork.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class SwedenMnc implements IMobileNetworkCode {
	/**
	 * Filled once by the static block and never written afterward. Keys drop leading zeros, so MNC
	 * 05 is key 5.
	 */
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(1, "Telia Sonera Sverige AB");
		CODES.put(2, "H3G Access AB");
		CODES.put(3, "AINMT Sverige AB");
		CODES.put(4, "3G Infrastructure Services AB");
		CODES.put(5, "Svenska UMTS-N\u00e4t AB");
		CODES.put(6, "Telenor Sverige AB");
		CODES.put(7, "Tele2 Sverige AB");
		CODES.put(8, "Telenor Sverige AB");
		CODES.put(9, "Djuice Mobile Sweden, filial till Telenor Mobile Sweden AS");
		CODES.put(10, "Spring Mobil AB");
		CODES.put(11, "Linholmen Science Park AB");
		CODES.put(12, "Barablu Mobile Scandinavia Ltd");
		CODES.put(13, "Ventelo Sverige AB");
		CODES.put(14, "TDC Mobil A/S");
		CODES.put(15, "Wireless Maingate Nordic AB");
		CODES.put(16, "42IT AB");
		CODES.put(17, "G\u00f6talandsn\u00e4tet AB");
		CODES.put(18, "Generic Mobile Systems Sweden AB");
		CODES.put(19, "Mundio Mobile Sweden Ltd");
		CODES.put(20, "iMEZ AB");
		CODES.put(21, "Banverket");
		CODES.put(22, "EuTel AB");
		CODES.put(23, "Infobip Ltd");
		CODES.put(24, "Net4Mobility HB");
		CODES.put(25, "Digitel Mobile srl");
		CODES.put(26, "Beepsend AB");
		CODES.put(27, "MyIndian AB");
		CODES.put(28, "CoolTEL Aps A.B.");
		CODES.put(29, "Mercury International Carrier Services");
		CODES.put(30, "NextGen Mobile Ltd");
		CODES.put(31, "Mobimax AB");
		CODES.put(32, "Compatel Ltd");
		CODES.put(33, "Mobile Arts AB");
		CODES.put(34, "Tigo Ltd");
		// Key 40 follows 34, so codes 35 to 39 give false from hasCode and null from getNetwork.
		CODES.put(40, "ReWiCom Scandinavia AB");

	}

	/**
	 * Returning true fixes the decoded MNC at two digits and a 20-bit length for every input.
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
		return CODES.get(code);
	}

}
