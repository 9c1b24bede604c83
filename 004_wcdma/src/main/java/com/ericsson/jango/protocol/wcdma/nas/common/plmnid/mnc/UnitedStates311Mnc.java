/*
 * A fixed lookup table from integer mobile network codes to operator names, filled once in a
 * static initializer when the class loads. The three format methods return constants saying that
 * every code in this table is three digits long, so callers know how many digits to read before
 * looking one up. hasCode and getNetwork both read the same private map and nothing changes it
 * after loading, so a code that hasCode reports present always yields a non-null name from
 * getNetwork.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid.mnc;

import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;

import java.util.HashMap;
import java.util.Map;

public class UnitedStates311Mnc implements IMobileNetworkCode {
	/**
	 * Keyed by the code as an int, so leading zeros vanish: the three-digit code 010 is stored and
	 * looked up as 10, and 000 as 0. Only this static block writes to it, and HashMap keeps no
	 * ordering, so the insertion order below has no effect on lookups.
	 */
	private static final Map<Integer, String> CODES = new HashMap<Integer, String>();
	static {
		// Most keys step by ten from 0. A later put with an existing key would silently replace
		// the earlier name, since HashMap keeps one value per key.
		CODES.put(0, "Mid-Tex Cellular Ltd.");
		CODES.put(10, "Chariton Valley Communications Corp., Inc.");
		CODES.put(20, "Missouri RSA No. 5 Partnership");
		CODES.put(30, "Indigo Wireless, Inc.");
		CODES.put(40, "Commnet Wireless, LLC");
		CODES.put(50, "Thumb Cellular Limited Partnership");
		CODES.put(60, "Space Data Corporation");
		CODES.put(70, "Wisconsin RSA#7 Ltd Patnership");
		CODES.put(80, "Pine Telephone Company dba Pine Cellular");
		CODES.put(90, "LongLines Wireless");
		CODES.put(100, "Nex-Tech Wireless LLC");
		CODES.put(110, "Verizon Wireless");
		CODES.put(120, "Choice Phone LLC");
		CODES.put(130, "LightSquared LP");
		CODES.put(140, "Cross Telephone Company");
		CODES.put(150, "Wilkes Cellular Inc.");
		CODES.put(160, "LightSquared LP");
		CODES.put(170, "PetroCom LLC");
		CODES.put(180, "Cingular Wireless, Licensee Pacific Telesis Mobile Services, LLC");
		CODES.put(190, "Cellular Properties Inc.");
		CODES.put(200, "ARINC");
		CODES.put(210, "Emery-Telecom Wireless Inc");
		CODES.put(220, "United States Cellular");
		CODES.put(230, "Cellular South Inc");
		CODES.put(240, "Cordova Wireless Communications Inc");
		CODES.put(250, "Wave Runner LLC");
		CODES.put(260, "SLO Cellular Inc. dba CellularOne of San Luis Obispo");
		// Twenty consecutive codes, 270 through 289, map to one name. Each is put individually
		// because the map matches exact keys only, so 285 is found but 291 is not.
		CODES.put(270, "Verizon Wireless");
		CODES.put(271, "Verizon Wireless");
		CODES.put(272, "Verizon Wireless");
		CODES.put(273, "Verizon Wireless");
		CODES.put(274, "Verizon Wireless");
		CODES.put(275, "Verizon Wireless");
		CODES.put(276, "Verizon Wireless");
		CODES.put(277, "Verizon Wireless");
		CODES.put(278, "Verizon Wireless");
		CODES.put(279, "Verizon Wireless");
		CODES.put(280, "Verizon Wireless");
		CODES.put(281, "Verizon Wireless");
		CODES.put(282, "Verizon Wireless");
		CODES.put(283, "Verizon Wireless");
		CODES.put(284, "Verizon Wireless");
		CODES.put(285, "Verizon Wireless");
		CODES.put(286, "Verizon Wireless");
		CODES.put(287, "Verizon Wireless");
		CODES.put(288, "Verizon Wireless");
		CODES.put(289, "Verizon Wireless");
		CODES.put(290, "Pinpoint Wireless Inc.");
		CODES.put(300, "Nexus Communications Inc");
		CODES.put(310, "Leaco Rural Telephone Company Inc");
		CODES.put(320, "Commnet Wireless LLC");
		CODES.put(330, "Bug Tussel Wireless LLC");
		CODES.put(340, "Illinois Valley Cellular");
		CODES.put(350, "Sagebrush Cellular Inc dba Nemont");
		CODES.put(360, "Stelera Wireless LLC");
		CODES.put(370, "GCI Communications Corp.");
		CODES.put(380, "New Dimension Wireless Ltd");
		CODES.put(390, "Verizon Wireless");
		// There is no entry for 400 between 390 and 410, so hasCode(400) is false and
		// getNetwork(400) returns null.
		CODES.put(410, "Iowa RSA No.2 Ltd Partnership");
		CODES.put(420, "Northwest Missouri Cellular Limited Partnership");
		CODES.put(430, "RSA 1 Limited Partnership dba Cellular 29 Plus");
		CODES.put(440, "Bluegrass Cellular LLC");
		CODES.put(450, "Panhandle Telecommunication Systems Inc.");
		CODES.put(460, "Fisher Wireless Services Inc");
		CODES.put(470, "Vitelcom Cellular Inc dba Innovative Wireless");
		// Another run of ten consecutive keys, 480 through 489, shares one value. Several keys can
		// map to equal strings, so a name cannot be used to recover a unique code.
		CODES.put(480, "Verizon Wireless");
		CODES.put(481, "Verizon Wireless");
		CODES.put(482, "Verizon Wireless");
		CODES.put(483, "Verizon Wireless");
		CODES.put(484, "Verizon Wireless");
		CODES.put(485, "Verizon Wireless");
		CODES.put(486, "Verizon Wireless");
		CODES.put(487, "Verizon Wireless");
		CODES.put(488, "Verizon Wireless");
		CODES.put(489, "Verizon Wireless");
		CODES.put(490, "Sprintcom");
		CODES.put(500, "CTC Telecom Inc");
		CODES.put(510, "LightSquared LP");
		CODES.put(520, "LightSquared LP");
		CODES.put(530, "Wireless Communications Venture");
		CODES.put(540, "Proximiti Mobility Inc");
		CODES.put(550, "Commnet Midwest LLC");
		CODES.put(560, "OTZ Communications Inc");
		CODES.put(570, "Bend Cable Communications LLC");
		CODES.put(580, "United States Cellular");
		CODES.put(590, "California RSA No3 Ltd Partnership dba Golden State Cellular");
		CODES.put(600, "Cox TMI Wireless LLC");
		CODES.put(610, "North Dakota Network Co.");
		CODES.put(620, "Terrestar Networks Inc");
		CODES.put(630, "Corr Wireless Communications");
		CODES.put(640, "Standing Rock Telecommunications");
		CODES.put(650, "United Wireless Inc");
		CODES.put(660, "Metro PCS Wireless Inc");
		CODES.put(670, "Pine Belt Cellular Inc dba Pine Belt Wireless");
		CODES.put(680, "GreenFly LLC");
		CODES.put(690, "TeleBeeper of New Mexico Inc");
		CODES.put(700, "TotalSolutions Telecom LLC");
		CODES.put(710, "Northeast Wireless Networks LLC");
		CODES.put(720, "Maine PCS LLC");
		CODES.put(730, "Proximiti Mobility Inc");	
		CODES.put(740, "Telalaska Cellular");
		CODES.put(750, "NetAmerica Alliance LLC");
		CODES.put(760, "Edigen Inc");
		CODES.put(770, "Geneseo Communications Services Inc");
		CODES.put(780, "Cellular Network Partnership dba Pioneer Cellular");
		CODES.put(790, "Cellular Network Partnership dba Pioneer Cellular");
		CODES.put(800, "Bluegrass Cellular LLC");
		CODES.put(810, "Bluegrass Cellular LLC");
		CODES.put(820, "Kineto Wireless Inc");
		CODES.put(830, "Thumb Cellular LLC");
		CODES.put(840, "Nsight Spectrum LLC");
		CODES.put(850, "Nsight Spectrum LLC");
		CODES.put(860, "Uintah Basin Electronic Telecommunications");
		CODES.put(870, "Sprintcom Inc");
		CODES.put(880, "Sprintcom Inc");
		CODES.put(890, "Globecomm Network Services Corporation");
		CODES.put(900, "Gigsky Inc");
		CODES.put(910, "Sl Wireless LLC");
		CODES.put(920, "Missouri RSA No 5 Partnership dba Chariton Valley Wireless");
		CODES.put(930, "Cablevision Systems Corporation");
	}

	/**
	 * These are fixed answers: of the three format flags, only hasOnlyThreeDigitCodes returns true
	 * for this table.
	 */
	@Override
	public boolean hasOnlyTwoDigitCodes() {
		return false;
	}

	@Override
	public boolean hasOnlyThreeDigitCodes() {
		return true;
	}

	@Override
	public boolean hasBothTwoAndThreeDigitCodes() {
		return false;
	}

	/**
	 * Autoboxes the int and tests for an exact key. Negative values, values above 930 and gaps
	 * such as 400 all return false.
	 */
	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	/**
	 * Returns the stored name, or null when the code is absent, for example getNetwork(291). A
	 * caller that skips hasCode must handle the null.
	 */
	@Override
	public String getNetwork(int code) {
		return CODES.get(code);
	}
}
