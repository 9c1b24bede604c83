package com.ericsson.jango.protocol.lte.common.plmnid.mnc;

/**
 * Per-country MNC table; exactly one of the three length flags is expected to be true, and
 * PlmnIdConverterImsi checks only-two first, then only-three, then the table.
 */
public interface IMobileNetworkCode {

	/**
	 * @return Returns true if the MNC only has two digit codes in a PLMN
	 */
	boolean hasOnlyTwoDigitCodes();

	/**
	 * @return Returns true if the MNC only has three digit codes in a PLMN
	 */
	boolean hasOnlyThreeDigitCodes();

	/**
	 * 
	 * @return Returns true if the MNC has both two and three digit codes in a
	 *         plmn
	 */
	boolean hasBothTwoAndThreeDigitCodes();

	/**
	 * @param code
	 *            MNC code (two or three digit code depending on MNC)
	 * @return whether or not the mnc has the provided code
	 */
	boolean hasCode(int code);

	/**
	 * @param code
	 *            MNC code
	 * @return name of the mobile network (mobile phone provider) represented by the code
	 */
	String getNetwork(int code);

}
