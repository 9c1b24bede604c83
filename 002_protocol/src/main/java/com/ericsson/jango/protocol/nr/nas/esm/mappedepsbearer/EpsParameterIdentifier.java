/*
 * Lists the parameter identifier codes 0 to 5 with display text, and looks them up through a map
 * built once from values(). Unknown codes fall back to NOT_SUPPORTED.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Enum representing the Parameter Identifier.
 */
enum EpsParameterIdentifier {
    NOT_SUPPORTED(0x0, "Not supported identifier"),
    MAPPED(0x1, "Mapped EPS QoS parameters"),
    MAPPED_EXTENDED(0x2, "Mapped extended EPS QoS parameters"),
    TRAFFIC(0x3, "Traffic flow template"),
    APN_AMBR(0x4, "APN-AMBR"),
    EXTENDED_APN_AMBR(0x5, "extended APN-AMBR");

    /**
     * Collectors.toMap throws on a duplicate key, so every constant must keep a distinct code or
     * class initialisation fails.
     */
    private static final Map<Integer, EpsParameterIdentifier> IDENTIFIERS = Arrays.stream(EpsParameterIdentifier.values())
            .collect(Collectors.toMap(identifier -> identifier.code, identifier -> identifier));

    private final int code;
    private final String text;

    /**
     * A code with no constant, for example 9, returns NOT_SUPPORTED rather than null.
     */
    static EpsParameterIdentifier getByCode(int currentCode) {
        return IDENTIFIERS.getOrDefault(currentCode, NOT_SUPPORTED);
    }

    /**
     * Returns the display text, which is what EpsParameterIdentifierDecoder registers for each
     * byte value.
     */
    @Override
    public String toString() {
        return text;
    }

    EpsParameterIdentifier(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
