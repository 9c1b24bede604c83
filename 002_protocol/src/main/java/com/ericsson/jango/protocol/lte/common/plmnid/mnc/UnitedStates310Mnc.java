/*
 * Supplies an MNC table for one country code whose MNCs are all three digits, mapping each integer
 * MNC value to a network name. Because hasOnlyThreeDigitCodes returns true and
 * hasOnlyTwoDigitCodes returns false, PlmnIdConverterImsi builds mnc3*100 + mnc1*10 + mnc2 with a
 * 24-bit length and never consults hasCode here. The table serves lookups through hasCode and
 * getNetwork on that three-digit integer.
 */
package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

import java.util.HashMap;
import java.util.Map;

public class UnitedStates310Mnc implements IMobileNetworkCode {
	/**
	 * Keys are the numeric value of the three-digit MNC, so a code with leading zeros is stored as
	 * a small number. For example, digits mnc3=0, mnc1=1, mnc2=0 decode to 10, which is key 10,
	 * not 100. The map is filled once at class load, and nothing writes to it afterward.
	 */
	private static final Map<Integer, String> CODES;

	static {
		CODES = new HashMap<>();
		CODES.put(10, "Verizon Wireless");
		CODES.put(12, "Verizon Wireless");
		CODES.put(13, "Verizon Wireless");
		CODES.put(16, "Cricket Communications");
		CODES.put(17, "North Sight Communications Inc");
		CODES.put(20, "Union Telephone Company");
		CODES.put(30, "Centennial Communications");
		CODES.put(35, "ETEX Communications dba ETEX Wireless");
		CODES.put(40, "MTA Communications dba MTA Wireless");
		CODES.put(50, "Alaska Communications");
		CODES.put(60, "Consolidated Telcom");
		CODES.put(70, "Cingular Wireless");
		CODES.put(80, "Corr Wireless Communications LLC");
		CODES.put(90, "Criket Communications LLC");
		// From here on, every multiple of ten from 100 to 990 is a key. Below 100, only the listed
		// values such as 10, 12 and 35 are keys.
		CODES.put(100, "New Mexico RSA 4 East Ltd. Partnership");
		CODES.put(110, "Pacific Telecom Inc");
		CODES.put(120, "Sprintcom Inc");
		CODES.put(130, "Carolina West Wireless");
		CODES.put(140, "GTA Wireless LLC");
		CODES.put(150, "Cingular Wireless");
		CODES.put(160, "T-Mobile USA");
		CODES.put(170, "Cingular Wireless");
		CODES.put(180, "West Central Wireless");
		CODES.put(190, "Alaska Wireless Communications LLC");
		CODES.put(200, "T-Mobile USA");
		CODES.put(210, "T-Mobile USA");
		CODES.put(220, "T-Mobile USA");
		CODES.put(230, "T-Mobile USA");
		CODES.put(240, "T-Mobile USA");
		CODES.put(250, "T-Mobile USA");
		CODES.put(260, "T-Mobile USA");
		CODES.put(270, "T-Mobile USA");
		CODES.put(280, "Contennial Puerto Rio License Corp.");
		CODES.put(290, "Nep Cellcorp Inc.");
		CODES.put(300, "Blanca Telephone Company");
		CODES.put(310, "T-Mobile USA");
		CODES.put(320, "Smith Bagley Inc, dba Cellular One");
		CODES.put(330, "AWCC");
		CODES.put(340, "High Plains Midwest LLC, dba Wetlink Communications");
		CODES.put(350, "Mohave Cellular L.P.");
		CODES.put(360, "Cellular Network Partnership dba Pioneer Cellular");
		CODES.put(370, "Guamcell Cellular and Paging");
		CODES.put(380, "New Cingular Wireless PCS, LLC");
		CODES.put(390, "TX-11 Acquistion LLC");
		CODES.put(400, "Wave Runner LLC");
		CODES.put(410, "Cingular Wireless");
		CODES.put(420, "Cincinnati Bell Wireless LLC");
		CODES.put(430, "Alaska Digitel LLC");
		CODES.put(440, "Numerex Corp");
		CODES.put(450, "North East Cellular Inc.");
		CODES.put(460, "TMP Corporation");
		CODES.put(470, "nTELOS Communications Inc (Virginia PCS Alliance LC)");
		CODES.put(480, "Choice Phone LLC");
		CODES.put(490, "T-Mobile USA");
		CODES.put(500, "Public Service Cellular, Inc.");
		CODES.put(510, "Nsighttel Wireless LLC");
		CODES.put(520, "Transactions Network Services");
		CODES.put(530, "Iowa Wireless Services LLC");
		CODES.put(540, "Oklahoma Western Telephone Company");
		CODES.put(550, "Wireless Solutions International");
		CODES.put(560, "Cingular Wireless");
		CODES.put(570, "MTPCS LLC");
		CODES.put(580, "Inland Cellular Telephone Company");
		CODES.put(590, "Verizon Wireless");
		CODES.put(600, "New Cell Inc. dba Cellcom");
		CODES.put(610, "Elkhart Telephone Co. Inc. dba Epic Touch Co.");
		CODES.put(620, "Nsighttel Wireless LLC");
		CODES.put(630, "Agri-Valley Broadband Inc");
		CODES.put(640, "Airadigm Communications");
		CODES.put(650, "Jasper Wireless Inc.");
		CODES.put(660, "T-Mobile USA");
		CODES.put(670, "AT&T Mobility Vanguard Services");
		CODES.put(680, "Cingular Wireless");
		CODES.put(690, "Keystane Wireless LLC");
		CODES.put(700, "Cross Valiant Cellular Partnership");
		CODES.put(710, "Arctic Slope Telephone Association Cooperative");
		CODES.put(720, "Wireless Solutions International Inc.");
		CODES.put(730, "US Cellular");
		CODES.put(740, "Convey Communications Inc");
		CODES.put(750, "East Kentucky Network LLC dba Appalachian Wireless");
		CODES.put(760, "Lynch 3G Communications Corporation");
		CODES.put(770, "Iowa Wireless Services LLC dba I Wireless");
		CODES.put(780, "Connect Net Inc");
		CODES.put(790, "PinPoint Communications Inc.");
		CODES.put(800, "T-Mobile USA");
		CODES.put(810, "LCFR LLC");
		CODES.put(820, "South Canaan Cellular Communications Co. LP");
		CODES.put(830, "Caprock Cellular Ltd. Partnership");
		CODES.put(840, "Telecom North America Mobile Inc");
		CODES.put(850, "Aeris Communications, Inc.");
		CODES.put(860, "TX RSA 15B2, LP dba Five Star Wireless");
		CODES.put(870, "Kaplan Telephone Company Inc.");
		CODES.put(880, "Advantage Cellular Systems, Inc.");
		CODES.put(890, "Rural Cellular Corporation");
		CODES.put(900, "Cable & Communications Corporation dba Mid-Rivers Wireless");
		CODES.put(910, "Verizon Wireless");
		CODES.put(920, "James Valley Wireless LLC");
		CODES.put(930, "Copper Valley Wireless");
		CODES.put(940, "Iris Wireless LLC");
		CODES.put(950, "Texas RSA 1 dba XIT Wireless");
		CODES.put(960, "UBET Wireless");
		CODES.put(970, "Globalstar USA");
		CODES.put(980, "Texas RSA 7B3 dba Peoples Wireless Services");
		CODES.put(990, "Worldcall Interconnect");
	}

	/**
	 * False keeps PlmnIdConverterImsi off the two-digit branch, which it would otherwise take
	 * before it checks hasOnlyThreeDigitCodes.
	 */
	@Override
	public boolean hasOnlyTwoDigitCodes() {
		return false;
	}

	/**
	 * True sends every MNC for this table down the three-digit path; for example mnc3=4, mnc1=9,
	 * mnc2=0 give 490 and a bit length of 24.
	 */
	@Override
	public boolean hasOnlyThreeDigitCodes() {
		return true;
	}

	/**
	 * PlmnIdConverterImsi never calls this method; it picks its branch from the other two flags.
	 */
	@Override
	public boolean hasBothTwoAndThreeDigitCodes() {
		return false;
	}

	/**
	 * Expects the full three-digit value as an integer; 11 and 101 are both absent, so either
	 * returns false.
	 */
	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	/**
	 * Returns null for any value that hasCode rejects, and otherwise the one name stored for that
	 * key, where several keys may carry the same name.
	 */
	@Override
	public String getNetwork(int code) {
		return CODES.get(code);
	}

}
