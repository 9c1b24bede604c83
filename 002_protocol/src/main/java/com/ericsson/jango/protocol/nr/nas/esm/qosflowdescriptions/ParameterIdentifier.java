/*
 * Maps the one-octet parameter identifier to a constant and its display text; ParameterDissector
 * switches on the constant to choose the value width, and ParameterIdentifierDecoder uses the text
 * as the identifier's label.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

enum ParameterIdentifier {
    NOT_SUPPORTED(0, "Not supported identifier"),
    QI(1, "5QI"),
    GFBR_UPLINK(2, "GFBR uplink"),
    GFBR_DOWNLINK(3, "GFBR downlink"),
    MFBR_UPLINK(4, "MFBR uplink"),
    MFBR_DOWNLINK(5, "MFBR downlink"),
    AVERAGING_WINDOW(6, "Averaging window"),
    EPS_BEARER_IDENTITY(7, "EPS bearer identity");

    /**
     * Collectors.toMap throws on duplicate codes, so each constant must keep a distinct code.
     */
    private static final Map<Integer, ParameterIdentifier> IDENTIFIERS = Arrays.stream(ParameterIdentifier.values()).collect(Collectors.toMap(identifier -> identifier.code, Function.identity()));

    private final int code;
    private final String text;

    static ParameterIdentifier getByCode(int currentCode) {
        // Unknown codes, for example 200, give NOT_SUPPORTED.
        return ParameterIdentifier.IDENTIFIERS.getOrDefault(currentCode, NOT_SUPPORTED);
    }

    @Override
    public String toString() {
        return text;
    }

    ParameterIdentifier(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
