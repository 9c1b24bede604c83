/*
 * Decodes a 2-byte field into a bit-rate string such as "768Mb/s". The unit code given at
 * construction picks a multiplier and a unit label from a shared static table. The unsigned 16-bit
 * value is multiplied by that multiplier and the label is appended with no space. Codes 1 to 21
 * give distinct steps, and codes 22 to 255 all reuse the 256 Pb/s step.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

class BitRateDecoder implements IDecoder {

    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    /**
     * Filled once in the static block with keys 1 to 255. For example, unit code 6 with value 3
     * gives 3*256, so "768Mb/s".
     */
    private static final Map<Integer, BitRateUnitInfo> unitMap = new HashMap<>();

    static {
        unitMap.put(1, new BitRateUnitInfo(200, "kb/s"));
        unitMap.put(2, new BitRateUnitInfo(1, "Mb/s"));
        unitMap.put(3, new BitRateUnitInfo(4, "Mb/s"));
        unitMap.put(4, new BitRateUnitInfo(16, "Mb/s"));
        unitMap.put(5, new BitRateUnitInfo(64, "Mb/s"));
        unitMap.put(6, new BitRateUnitInfo(256, "Mb/s"));
        unitMap.put(7, new BitRateUnitInfo(1, "Gb/s"));
        unitMap.put(8, new BitRateUnitInfo(4, "Gb/s"));
        unitMap.put(9, new BitRateUnitInfo(16, "Gb/s"));
        unitMap.put(10, new BitRateUnitInfo(64, "Gb/s"));
        unitMap.put(11, new BitRateUnitInfo(256, "Gb/s"));
        unitMap.put(12, new BitRateUnitInfo(1, "Tb/s"));
        unitMap.put(13, new BitRateUnitInfo(4, "Tb/s"));
        unitMap.put(14, new BitRateUnitInfo(16, "Tb/s"));
        unitMap.put(15, new BitRateUnitInfo(64, "Tb/s"));
        unitMap.put(16, new BitRateUnitInfo(256, "Tb/s"));
        unitMap.put(17, new BitRateUnitInfo(1, "Pb/s"));
        unitMap.put(18, new BitRateUnitInfo(4, "Pb/s"));
        unitMap.put(19, new BitRateUnitInfo(16, "Pb/s"));
        unitMap.put(20, new BitRateUnitInfo(64, "Pb/s"));
        unitMap.put(21, new BitRateUnitInfo(256, "Pb/s"));
        // Every code above 21 saturates at the largest step.
        for (int i = 22; i <= 255; ++i) {
            unitMap.put(i, new BitRateUnitInfo(256, "Pb/s"));
        }
    }

    /**
     * Fixed per instance and checked only in decode, so a bad code such as 0 passes construction
     * and fails on the first decode.
     */
    private final int unitValue;

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        // The unit check runs before the data checks, so a bad unit is the error reported even
        // when the data is null.
        if (!unitMap.containsKey(unitValue)) {
            throw new IllegalArgumentException("Cannot calculate bit rate because the unit data is wrong");
        }
        if (Objects.isNull(data)) {
            throw new IllegalArgumentException("Cannot calculate bit rate because the data is null");
        }
        if (data.length != 2) {
            throw new IllegalArgumentException(
                    "Bytes " + Arrays.toString(data) + "cannot be calculated to bit rate field");
        }

        BitRateUnitInfo bitRateUnitInfo = unitMap.get(unitValue);
        // The two bytes are read as an unsigned 16-bit value in the byte order supplied, which
        // gives a range of 0 to 65535.
        int intValue = (int) BASIC_DECODER.decode(Integer.class, FieldUtility.createType(Short.SIZE, false), byteOrder,
                data);

        // The result is always a String, and dataType is ignored, so callers must ask for String
        // or the unchecked cast fails at their site.
        return (T) createFinalValue(intValue, bitRateUnitInfo.getMultiplier(), bitRateUnitInfo.getUnit());
    }

    /**
     * The product fits an int: at most 65535*256 = 16776960. For example, value 10, multiplier 4
     * and unit "Gb/s" give "40Gb/s".
     */
    private String createFinalValue(final int value, final int multiplier, final String unit) {
        return "" + value*multiplier + unit;
    }

    public BitRateDecoder(int unitValue) {
        this.unitValue = unitValue;
    }
}
