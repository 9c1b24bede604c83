/*
 * Decodes an IMSI-style MNC whose digit count depends on the country table that MobileCountryCode
 * gives for getMcc(). convertMnc stores the chosen width in bitLength, so getBitLength reports 20
 * or 24 only after convertMnc has run on this instance.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;

import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlmnIdConverterImsi extends AbstractPlmnIdConverter {

	private static final Logger LOG = LoggerFactory.getLogger(PlmnIdConverterImsi.class);

	private int bitLength;

	@Override
	protected int convertMnc(int mnc1, int mnc2, int mnc3) {
		MobileCountryCode mcc = MobileCountryCode.getMcc(getMcc());

		IMobileNetworkCode mnc_mobileNetworks = getMncClass(mcc);

		if (mnc_mobileNetworks == null || mnc_mobileNetworks.hasOnlyTwoDigitCodes()) {
			bitLength = 20;
			// For example mnc3=4, mnc1=5 gives 45; mnc2 is ignored.
			return mnc3 * 10 + mnc1;
		} else if (mnc_mobileNetworks.hasOnlyThreeDigitCodes()) {
			bitLength = 24;
			// For example mnc3=3, mnc1=1, mnc2=0 gives 310.
			return mnc3 * 100 + mnc1 * 10 + mnc2;
		} else {

			// Mixed tables try the two-digit reading first: mnc3=6, mnc1=4, mnc2=1 with CanadaMnc
			// gives 64, which is listed, so 641 is never built.
			int twoDigitMnc = mnc3 * 10 + mnc1;
			if (mnc_mobileNetworks.hasCode(twoDigitMnc)) {
				bitLength = 20;
				return twoDigitMnc;
			} else {
				bitLength = 24;
				return mnc3 * 100 + mnc1 * 10 + mnc2;
			}
		}

	}

	@Override
	protected int getBitLength() {
		return bitLength;
	}

	/**
	 * A null result here, from an unknown MCC or a failed instantiation, makes convertMnc fall
	 * back to two digits.
	 */
	private IMobileNetworkCode getMncClass(MobileCountryCode mcc) {
		try {
			if (mcc != null && mcc.getMncClass() != null) {
				return mcc.getMncClass().getDeclaredConstructor().newInstance();
			}
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
				| NoSuchMethodException | SecurityException e) {
			LOG.error("Failed to instantiate mnc class", e);
		} 
		
		return null;
	}

}
