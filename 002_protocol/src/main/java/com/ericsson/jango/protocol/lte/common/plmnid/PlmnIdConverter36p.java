package com.ericsson.jango.protocol.lte.common.plmnid;

/**
 * Converter for a 24-bit PLMN identity where the third MNC digit is packed before the other two.
 */
public class PlmnIdConverter36p extends AbstractPlmnIdConverter {

	@Override
	protected int convertMnc(int u40, int nu2, int nu3) {
		// A value of 15 in nu3 marks a two-digit MNC; for example u40=4, nu2=5 gives 45.
		if (nu3 == 15) {
			return u40 * 10 + nu2;
		} else {
			// nu3 is the leading digit here; for example nu3=1, u40=2, nu2=3 gives 123.
			return nu3 * 100 + u40 * 10 + nu2;
		}
	}

	@Override
	protected int getBitLength() {
		return 24;
	}

}
