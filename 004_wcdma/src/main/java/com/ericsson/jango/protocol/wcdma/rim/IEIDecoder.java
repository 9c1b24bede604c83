package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

/**
 * Calculated Value Decoder. Holds a hexadecimal representation used for IEI.
 */
public class IEIDecoder extends ValueCalculateDecoder {

    public IEIDecoder(Integer value) {
        // The IEI byte is signed, so values above 0x7F arrive negative and %02X prints them as
        // eight hex digits.
        String hexValue = String.format("0x%02X", value);
        setValue(hexValue);
    }
}
