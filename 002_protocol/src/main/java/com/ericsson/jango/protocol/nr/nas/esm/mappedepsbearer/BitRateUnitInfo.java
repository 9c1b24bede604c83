/*
 * Holds a multiplier and a unit label. The bit-rate decoders look one up by unit code, multiply
 * the decoded value by it and append the label.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

class BitRateUnitInfo {

    private final int multiplier;
    private final String unit;

    public BitRateUnitInfo(final int multiplier, final String unit) {
        this.multiplier = multiplier;
        this.unit = unit;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public String getUnit() {
        return unit;
    }
}
