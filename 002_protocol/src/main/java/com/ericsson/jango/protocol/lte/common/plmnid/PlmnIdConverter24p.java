package com.ericsson.jango.protocol.lte.common.plmnid;

/**
 * Converter for a 24-bit PLMN identity whose MNC digits arrive in the order given to convertMnc,
 * with 15 in the last digit marking a two-digit MNC.
 */
public class PlmnIdConverter24p extends AbstractPlmnIdConverter {

	@Override
	protected int convertMnc(int u40, int nu2, int nu1) {
		// A last digit of 15 is the filler nibble, so only two digits form the MNC; for example 4,
		// 5, 15 gives 45.
		if (nu1 == 15) {
			return u40 * 10 + nu2;
		} else {
			// Three-digit case: 4, 5, 6 gives 456.
			return u40 * 100 + nu2 * 10 + nu1;
		}
	}

	@Override
	public int getBitLength() {
		return 24;
	}
}
