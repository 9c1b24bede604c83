/*
 * Unpacks three PLMN identity bytes into integer MCC and MNC values and packs them into a PlmnId.
 * Subclasses decide how the MNC digits combine and what bit length is reported. Each convert call
 * overwrites mcc and mnc, which the private byte helpers then read.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

import com.ericsson.jango.protocol.lte.common.plmnid.PlmnId;

public abstract class AbstractPlmnIdConverter implements IPlmnIdConverter {

	private int mcc;
	private int mnc;
	
	@Override
	public PlmnId convert(byte[] rawData) {
		
		int mccDigit1 = rawData[0] & 0x0F;
		int mccDigit2 = (rawData[0] >> 4) & 0x0F;
		int mccDigit3 = rawData[1] & 0x0F;
		int mncDigit1 = rawData[2] & 0x0F;
		int mncDigit2 = (rawData[2] >> 4) & 0x0F;
		int mncDigit3 = (rawData[1] >> 4) & 0x0F;
		
		// Each byte holds two digits, low nibble first; for example, the bytes 0x62, 0xF0, 0x10
		// give MCC digits 2, 6, 0, so mcc is 260.
		mcc = mccDigit1 * 100 + mccDigit2 * 10 + mccDigit3;

		mnc = convertMnc(mncDigit1, mncDigit2, mncDigit3);
		
		return new PlmnId(getMccBytes(), getMccAndMncBytes(), getBitLength());
		
	}

	protected int getMcc() {
		return mcc;
	}

	protected abstract int convertMnc(int mncDigit1, int mncDigit2, int mncDigit3);

	protected abstract int getBitLength();
	
	private byte[] getMccBytes() {
		return new byte[] { (byte) (mcc >>> 8), (byte) mcc };
	}
	
	private byte[] getMccAndMncBytes() {
		return new byte[] { (byte) (mcc >>> 8), (byte) mcc, (byte) (mnc >>> 8), (byte) mnc };
	}
	
}
