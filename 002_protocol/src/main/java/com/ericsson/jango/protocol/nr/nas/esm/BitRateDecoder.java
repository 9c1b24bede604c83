package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.util.Arrays;
import java.nio.ByteOrder;

/**
 * Turns a 24-bit bit rate, a unit octet then a two-octet value (TS 24.501 9.11.4.14 session-AMBR,
 * 9.11.4.12 GFBR/MFBR), into text. Unit 1 is 1 kb/s and each further unit multiplies the step by
 * 4 up to 256 Pb/s (unit 25); higher units count as 256 Pb/s.
 */
public class BitRateDecoder implements IDecoder {

    private static final String[] UNITS = { "kb/s", "Mb/s", "Gb/s", "Tb/s", "Pb/s" };
    private static final int LAST_UNIT = 25;

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        if (data == null || data.length != 3) {
            throw new IllegalArgumentException("Bytes " + Arrays.toString(data) + " cannot be calculated to bit rate field");
        }
        // Units above 25 are clamped to 25, so they decode in 256 Pb/s steps.
        int unit = Math.min(data[0] & 0xff, LAST_UNIT);
        if (unit == 0) {
            throw new IllegalArgumentException("Cannot calculate bit rate because the unit data is wrong");
        }
        int value = ((data[1] & 0xff) << 8) | (data[2] & 0xff);
        // For example, octets 03 00 0A give unit 3, a multiplier of 4^2 = 16 and value 10, so
        // "160kb/s". Unit 6 restarts at multiplier 1 with Mb/s.
        int multiplier = 1 << (2 * ((unit - 1) % 5));
        return (T) ("" + value * multiplier + UNITS[(unit - 1) / 5]);
    }
}
