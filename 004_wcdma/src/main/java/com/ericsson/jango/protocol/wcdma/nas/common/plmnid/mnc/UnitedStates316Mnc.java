/*
 * A two-entry lookup table from int mobile network code to operator name, with the same static-map
 * and flag shape as UnitedStates311Mnc. The flags declare three-digit codes, so keys 10 and 11
 * stand for 010 and 011, and any other code returns null.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid.mnc;

import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;

import java.util.HashMap;
import java.util.Map;

public class UnitedStates316Mnc implements IMobileNetworkCode {
	private static final Map<Integer, String> CODES = new HashMap<Integer, String>();
	static {
		CODES.put(10, "Nextel Communications Inc");
		CODES.put(11, "Southern Communications Services Inc.");
	}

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

	@Override
	public boolean hasCode(int code) {
		return CODES.containsKey(code);
	}

	@Override
	public String getNetwork(int code) {
		return CODES.get(code);
	}
}
