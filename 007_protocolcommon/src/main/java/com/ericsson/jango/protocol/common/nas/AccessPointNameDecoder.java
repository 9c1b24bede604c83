package com.ericsson.jango.protocol.common.nas;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

/**
 * A decoder for access point name. An access point name consists of
 * subfields, each of which is a byte describing the number of bytes in
 * the subfield followed by a string. The subfields are joined with dots.
 */
public class AccessPointNameDecoder implements IDecoder {

    /**
     * Handles every requested data type other than String.
     */
    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    @Override
    public <T> T decode(final Class<T> dataType, final IFieldType type,
            final ByteOrder byteOrder, final byte[] data) {

        // Only a String request gets the dotted access point name; other types go to the basic
        // decoder unchanged.
        if (dataType == String.class) {
            final StringBuilder strBuilder = new StringBuilder();

            // Decode each subfield
            for (int index = 0; index < data.length;) {
                // The length byte is masked so lengths 128 to 255 read as positive. For example,
                // bytes 3 'a' 'b' 'c' 2 'd' 'e' decode to "abc.de".
                final int subStrLength = data[index++] & 0xFF;

                // A dot goes before every subfield except the first, so an empty input yields an
                // empty string.
                if (strBuilder.length() > 0) {
                    strBuilder.append(".");
                }

                // Copies each byte as one character, so only single-byte characters come out as
                // written.
                toString(index, subStrLength, data, strBuilder);

                // Skips past the subfield just copied; the next byte read is the following length.
                index += subStrLength;
            }

            return (T) strBuilder.toString();
        }

        return BASIC_DECODER.decode(dataType, type, byteOrder, data);
    }

    private void toString(final int offset, final int length,
            final byte[] data, final StringBuilder result) {
        for (int i = offset; i < offset + length; i++) {
            result.append((char) data[i]);
        }

    }
}
