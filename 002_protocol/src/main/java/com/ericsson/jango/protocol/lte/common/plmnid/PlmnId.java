/*
 * Holds a converted PLMN ID: a 2-byte MCC, a 4-byte MCC-then-MNC array, and how many bits the ID
 * took up in the message.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public class PlmnId {

    private final byte[] mccBytes;
    private final byte[] mccAndMncBytes;
    private final int bitLength;

    public PlmnId(final byte[] mccBytes, final byte[] mccAndMncBytes, final int bitLength) {
        this.mccBytes = new byte[2];
        this.mccAndMncBytes = new byte[4];
        // Copies exactly 2 and 4 bytes, so shorter inputs throw IndexOutOfBoundsException; the
        // getters return these internal copies.
        System.arraycopy(mccBytes, 0, this.mccBytes, 0, 2);
        System.arraycopy(mccAndMncBytes, 0, this.mccAndMncBytes, 0, 4);
        this.bitLength = bitLength;
    }

    public byte[] getMccBytes() {
        return mccBytes;
    }

    public byte[] getMccAndMncBytes() {
        return mccAndMncBytes;
    }

    public int getBitLength() {
        return bitLength;
    }

}
