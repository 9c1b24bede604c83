package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;

 /**
 * Specific decoder for IMSI and IMEI values. The BCD digits are decoded, skipping the
 * filler value 1111b, and the hexadecimal value of the whole data is appended between
 * parentheses.
 */
public class ImsiImeiDecoder implements IDecoder {

    /**
     * Handles every requested type other than String.
     */
    private static final IDecoder BASIC_DECODER = new BasicDecoder();


    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        // Digits are taken low nibble first in each octet; the first octet gives only its high
        // nibble. Example: 0x29 0x21 0xF3 gives 2, 1, 2, 3 then " (" plus the hex of the bytes and
        // ")". An empty array throws on data[0].
        if (dataType == String.class) {
            StringBuilder strBuilder = new StringBuilder();
            int digit1 = (data[0] & 0xF0) >>> 4;
            strBuilder.append(digit1);

            for (int i = 1; i < data.length; i++) {
                int digitP1 = data[i] & 0xF;
                int digitP2 = (data[i] & 0xF0) >>> 4;
                strBuilder.append(digitP1);
                // Only high nibbles equal to 0xF are skipped as filler; a low nibble of 0xF is
                // still appended as 15.
                if (digitP2 != 0xF) {
                    strBuilder.append(digitP2);
                }
            }

            strBuilder.append(" (");
            FormatSupport.writeHexString(data, 0, data.length, strBuilder);
            strBuilder.append(")");
            return (T) strBuilder.toString();
        } else {
            return BASIC_DECODER.decode(dataType, type, byteOrder, data);
        }
    }
}
