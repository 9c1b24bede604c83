package com.ericsson.jango.protocol.common.translation.adxtracespecification;

/**
 * An ADX signal: its name, mask and the transaction id mask that marks it as ADX.
 */
public class AdxSignal {

    private final String name;
    private final String mask;
    private final String transIdMask;

    /**
     * The masks are kept as unparsed text, exactly as written in the file.
     */
    public AdxSignal(String name, String mask, String transIdMask) {
        this.name = name;
        this.mask = mask;
        this.transIdMask = transIdMask;
    }

    public String getName() {
        return name;
    }

    public String getMask() {
        return mask;
    }

    public String getTransIdMask() {
        return transIdMask;
    }
}
