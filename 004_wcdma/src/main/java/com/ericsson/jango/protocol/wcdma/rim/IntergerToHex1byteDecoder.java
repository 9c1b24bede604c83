package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

/**
 * Calculated Value Decoder. Holds the decimal value followed by its hexadecimal form.
 */
public class IntergerToHex1byteDecoder extends ValueCalculateDecoder {

    public IntergerToHex1byteDecoder(Integer value) {
        // 10 becomes "10(0x0A)". A negative value gives a long two's-complement hex form.
        String description = Integer.toString(value) + "(" + String.format("0x%02X", value) + ")";
        setValue(description);
    }

}
