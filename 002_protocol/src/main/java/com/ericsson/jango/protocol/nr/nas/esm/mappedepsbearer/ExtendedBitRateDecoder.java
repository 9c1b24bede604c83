/*
 * Decodes a 2-byte field into a bit-rate string in the same way as BitRateDecoder, but its table
 * starts at code 3 (4 Mb/s). Codes 0 to 2 are therefore rejected on decode. Codes 22 to 255 all
 * saturate at 256 Pb/s.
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

class ExtendedBitRateDecoder implements IDecoder {

    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    /**
     * Filled once in the static block with keys 3 to 255.
     */
    private static final Map<Integer, BitRateUnitInfo> unitMap = new HashMap<>();

    static {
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
        for (int i = 22; i <= 255; ++i) {
            unitMap.put(i, new BitRateUnitInfo(256, "Pb/s"));
        }
    }

    /**
     * Fixed per instance, and validated only when decode runs.
     */
    private final int unitValue;

    ExtendedBitRateDecoder(int unitValue) {
        this.unitValue = unitValue;
    }

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        // The unit check comes first, so it is the error reported even when the data is null.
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
        // The two bytes are read as an unsigned 16-bit value, 0 to 65535, in the byte order
        // supplied.
        int intValue = (int) BASIC_DECODER.decode(Integer.class, FieldUtility.createType(Short.SIZE, false), byteOrder, data);

        // The result is always a String regardless of dataType, so the unchecked cast holds only
        // for String callers.
        return (T) createFinalValue(intValue, bitRateUnitInfo.getMultiplier(), bitRateUnitInfo.getUnit());
    }

    /**
     * For example, value 1000 with unit code 3 gives 1000*4 and the label, so "4000Mb/s". The
     * largest product, 65535*256, fits an int.
     */
    private String createFinalValue(final int value, final int multiplier, final String unit) {
        return "" + value * multiplier + unit;
    }

}
