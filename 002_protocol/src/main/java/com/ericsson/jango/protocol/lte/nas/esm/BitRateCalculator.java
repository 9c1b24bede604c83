package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.message.Field;

import java.util.Objects;

/**
 * Utility class that calculate bit rates.
 */
public final class BitRateCalculator {

    /**
     * Calculates the bit rate for the given field.
     * @param field field with bit rate value.
     * @return bit rate, or subscribed maximum bit rate for value 0.
     */
    public static BitRate calculate(Field field) {
        // A raw value of 0 is handled separately because it stands for the subscribed maximum, not
        // for 0 kbps.
        int value = field.getValue(int.class);

        if (Objects.equals(value, 0)) {
            return new BitRate();
        }

        int bitrate = 0;

        // Piecewise mapping: 1..63 gives 1 kbps steps, 64..127 gives 8 kbps steps from 64,
        // 128..254 gives 64 kbps steps from 576. For example, 100 gives 64 + 36 * 8 = 352 kbps.
        if (value < 64) {
            bitrate = value;
        } else if (value < 128) {
            bitrate = 64 + (value - 64) * 8;
        } else if (value < 255) {
            bitrate = 576 + (value - 128) * 64;
        }

        return new BitRate(bitrate, BitRate.UNIT_KBPS);
    }

    /**
     * Calculates extended bit rate for the given field and base bit rate.
     * @param extendedBitRateField field with extended bit rate value.
     * @param baseBitRate base value of the bit rate.
     * @return extended value of the bit rate.
     */
    public static BitRate calculateExtended(Field extendedBitRateField, BitRate baseBitRate) {
        int value = extendedBitRateField.getValue(int.class);

        // The value 0 means there is no extension, so the base bit rate is returned unchanged (the
        // same object).
        if (Objects.equals(value, 0)) {
            return baseBitRate;
        }

        // Values 1..74 give 8700..16000 kbps in 100 kbps steps. For example, 10 gives 8600 + 1000
        // = 9600 kbps.
        if (value < 75) {
            int bitrate = 8600 + value * 100;
            return new BitRate(bitrate, BitRate.UNIT_KBPS);
        }

        int bitrate;

        // Values 75..186 give 17..128 Mbps in 1 Mbps steps. Values from 187 upward give 130 Mbps
        // and more in 2 Mbps steps; for example, 187 gives 128 + 2 = 130 Mbps.
        if (value < 187) {
            bitrate = 16 + (value - 74);
        } else {
            bitrate = 128 + (value - 186) * 2;
        }

        return new BitRate(bitrate, BitRate.UNIT_MBPS);
    }

    /**
     * Calculates double-extended bit rate for the given field and base bit rate.
     * @param doubleExtendedBitRateField field with double-extended bit rate value.
     * @param baseBitRate base value of the bit rate.
     * @return double-extended value of the bit rate.
     */
    public static BitRate calculateDoubleExtended(Field doubleExtendedBitRateField, BitRate baseBitRate) {
        int value = doubleExtendedBitRateField.getValue(int.class);

        // Both 0 and 255 leave the base bit rate unchanged.
        if (Objects.equals(value, 0) || Objects.equals(value, 255)) {
            return baseBitRate;
        }

        // A subscribed-maximum base has value 0 and a null unit, so it contributes 0 Mbps here.
        int baseValueMbps = baseBitRate.getValue();
        if (BitRate.UNIT_KBPS.equals(baseBitRate.getUnit())) {
            // Integer division drops any sub-Mbps part. For example, 9600 kbps becomes 9 Mbps.
            baseValueMbps /= 1000;
        }

        // Each step adds 256 Mbps on top of the base. For example, 2 with a 130 Mbps base gives
        // 642 Mbps.
        int bitRate = value * 256 + baseValueMbps;

        return new BitRate(bitRate, BitRate.UNIT_MBPS);
    }

    /**
     * Calculates the double-extended bit rate of an EPS QoS octet, which replaces the base bit rate.
     * @param doubleExtendedBitRateField field with double-extended bit rate value.
     * @param baseBitRate base value of the bit rate.
     * @return double-extended value of the bit rate.
     */
    public static BitRate calculateQosDoubleExtended(Field doubleExtendedBitRateField, BitRate baseBitRate) {
        int value = doubleExtendedBitRateField.getValue(int.class);

        // Both 0 and 255 leave the base bit rate unchanged.
        if (Objects.equals(value, 0) || Objects.equals(value, 255)) {
            return baseBitRate;
        }

        // Ranged steps above 256 Mbps; the base value is not added. For example, 61 gives 500 Mbps.
        int bitRate;
        if (value < 62) {
            bitRate = 256 + value * 4;
        } else if (value < 162) {
            bitRate = 500 + (value - 61) * 10;
        } else {
            bitRate = 1500 + (Math.min(value, 246) - 161) * 100;
        }

        return new BitRate(bitRate, BitRate.UNIT_MBPS);
    }

    private BitRateCalculator() {
    }
}
