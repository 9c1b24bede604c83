/*
 * Builds the MNC with mnc1 as its leading digit, treating an mnc3 of 15 as a two-digit code.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public class PlmnIdConverter24p extends AbstractPlmnIdConverter {

	@Override
	protected int convertMnc(int mnc1, int mnc2, int mnc3) {
		if (mnc3 == 15) {
			return mnc1 * 10 + mnc2;
		} else {
			return mnc1 * 100 + mnc2 * 10 + mnc3;
		}
	}

	@Override
	public int getBitLength() {
		return 24;
	}
}
