/*
 * Unpacks three PLMN ID bytes into a decimal MCC and an MNC, leaves MNC digit handling and the
 * consumed bit length to subclasses, and packs both values as big-endian 16-bit numbers into a
 * PlmnId.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public abstract class AbstractPlmnIdConverter implements IPlmnIdConverter {

    private int mcc;
    private int mnc;

    @Override
    public PlmnId convert(final byte[] data) {

        // Digits sit in nibbles with the low nibble first, so byte 0x42 gives MCC digits 2 then 4.
        int mcc1 = data[0] & 0x0f;
        int mcc2 = (data[0] >> 4) & 0x0f;
        int mcc3 = data[1] & 0x0f;

        int mnc1 = data[2] & 0x0f;
        int mnc2 = (data[2] >> 4) & 0x0f;
        int mnc3 = (data[1] >> 4) & 0x0f;

        mcc = 100 * mcc1 + 10 * mcc2 + mcc3;
        // mcc is assigned first so that convertMnc can already read it through getMcc.
        mnc = convertMnc(mnc1, mnc2, mnc3);

        return new PlmnId(getMccBytes(), getMccAndMncBytes(), getBitLength());
    }

    protected int getMcc() {
        return mcc;
    }

    protected abstract int convertMnc(int mnc1, int mnc2, int mnc3);

    protected abstract int getBitLength();

    private byte[] getMccBytes() {
        return new byte[] { (byte)(mcc >>> 8), (byte)mcc };
    }
    
    private byte[] getMccAndMncBytes() {
        return new byte[] { (byte)(mcc >>> 8), (byte)mcc, (byte)(mnc >>> 8), (byte)mnc };
    }

}
