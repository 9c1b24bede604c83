package com.ericsson.jango.protocol.lte.common.plmnid;

/**
 * Converter for a 24-bit PLMN identity where the third MNC digit is packed before the other two.
 */
public class PlmnIdConverter36p extends AbstractPlmnIdConverter {

	@Override
	protected int convertMnc(int mnc1, int mnc2, int mnc3) {
		// A value of 15 in mnc3 marks a two-digit MNC; for example mnc1=4, mnc2=5 gives 45.
		if (mnc3 == 15) {
			return mnc1 * 10 + mnc2;
		} else {
			// mnc3 is the leading digit here; for example mnc3=1, mnc1=2, mnc2=3 gives 123.
			return mnc3 * 100 + mnc1 * 10 + mnc2;
		}
	}

	@Override
	protected int getBitLength() {
		return 24;
	}

}
