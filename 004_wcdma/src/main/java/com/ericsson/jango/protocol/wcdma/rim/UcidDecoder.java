/*
 * Formats the bytes as "0x" followed by two uppercase hex digits per byte, so {0x12, 0xAB} becomes
 * "0x12AB", and stores the text via setValue.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class UcidDecoder extends ValueCalculateDecoder {

    public UcidDecoder(byte[] data) {
        StringBuilder builder = new StringBuilder("0x");
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                data[i] &= 0xFF;
            }
            builder.append(String.format("%02X", data[i]));
        }
        setValue(builder.toString());
    }

}
