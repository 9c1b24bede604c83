/*
 * Holds a bit rate as an integer value with a unit string, or, when built with the no-argument
 * constructor, a marker that makes toString report the subscribed maximum instead of any number.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

/**
 * Represents a bit rate.
 */
public class BitRate {
    public static final String UNIT_MBPS = "Mbps";
    public static final String UNIT_KBPS = "kbps";

    private int value;
    private String unit;
    private boolean isSubscribedMaximum;

    /**
     * Leaves value at 0 and unit null, which getValue and getUnit still return.
     */
    public BitRate() {
        isSubscribedMaximum = true;
    }

    public BitRate(int value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        if (isSubscribedMaximum) {
            return "Subscribed maximum bit rate";
        }
        return value + " " + unit;
    }

    public int getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
