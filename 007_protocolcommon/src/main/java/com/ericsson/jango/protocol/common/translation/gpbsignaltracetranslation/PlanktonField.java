/*
 * Holds one plankton header field as read from its XML element: its name, its length in bits and
 * whether it is signed.
 */
package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

/**
 * One field of the plankton header; its length is in bits.
 */
public class PlanktonField {

    private final String name;
    private final int length;
    /**
     * Read with Boolean.parseBoolean, so any text other than "true" in any case, or a missing
     * attribute, gives false.
     */
    private final boolean signed;

    public PlanktonField(String name, int length, boolean signed) {
        this.name = name;
        this.length = length;
        this.signed = signed;
    }

    public String getName() {
        return name;
    }

    public int getLength() {
        return length;
    }

    public boolean isSigned() {
        return signed;
    }
}
