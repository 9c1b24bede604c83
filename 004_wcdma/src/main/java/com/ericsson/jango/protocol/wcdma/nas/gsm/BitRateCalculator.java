/*
 * Converts encoded bit-rate octets into BitRate values. calculate decodes the basic octet. The two
 * extended variants decode further octets, and when those octets signal no extension they hand
 * back the BitRate supplied by the caller.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.message.Field;

public final class BitRateCalculator {

    private BitRateCalculator() {
    }

    public static BitRate calculate(final Field field) {
        int value = (Integer) field.getValue(int.class);
        // Zero yields the subscribed-maximum marker rather than 0 kbps.
        if (value == 0) {
            return new BitRate();
        }

        int bitrate = 0;
        // Examples: 63 gives 63 kbps; 100 gives 64 + 36*8 = 352 kbps; 200 gives 576 + 72*64 = 5184
        // kbps. 255 matches no branch and leaves 0 kbps.
        if (value < 64) {
            bitrate = value;
        } else if (value < 128) {
            bitrate = 64 + (value - 64) * 8;
        } else if (value < 255) {
            bitrate = 576 + (value - 128) * 64;
        }

        return new BitRate(bitrate, BitRate.UNIT_KBPS);
    }

    public static BitRate calculateExtended(final Field field, final BitRate baseValue) {
        int value = (Integer) field.getValue(int.class);
        if (value == 0) {
            return baseValue;
        }

        int bitrate = 0;
        // Below 75 the result stays in kbps, so 74 gives 8600 + 7400 = 16000 kbps. From 75 it
        // switches to Mbps: 75 gives 16 + 1 = 17, 186 gives 128 and 187 gives 130.
        if (value < 75) {
            bitrate = 8600 + value * 100;
            return new BitRate(bitrate, BitRate.UNIT_KBPS);
        } else if (value < 187) {
            bitrate = 16 + (value - 74);
        } else {
            bitrate = 128 + (value - 186) * 2;
        }

        return new BitRate(bitrate, BitRate.UNIT_MBPS);
    }

    public static BitRate calculateExtended2(final Field field, final BitRate baseValue) {
        int value = (Integer) field.getValue(int.class);
        // Both 0 and 255 return the caller's base value unchanged.
        if (value == 0 || value == 255) {
            return baseValue;
        }

        // Ranged steps above 256 Mbps; the base value is not added. Example: 61 gives 500 Mbps.
        int bitrate;
        if (value < 62) {
            bitrate = 256 + value * 4;
        } else if (value < 162) {
            bitrate = 500 + (value - 61) * 10;
        } else {
            // Values above 246 are capped, so 246 through 254 all give 1500 + 85*100 = 10000 Mbps;
            // 162 gives 1600 Mbps.
            bitrate = 1500 + (Math.min(value, 246) - 161) * 100;
        }
        return new BitRate(bitrate, BitRate.UNIT_MBPS);
    }
}
