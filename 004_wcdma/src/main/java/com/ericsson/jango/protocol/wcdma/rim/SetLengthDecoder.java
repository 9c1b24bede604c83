/*
 * Decodes a length field whose shown number is fixed when the decoder is built. A String request
 * gets that number followed by the field bytes in brackets, written as hex by FormatSupport; other
 * types go to one shared BasicDecoder.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;

public class SetLengthDecoder extends ValueMapDecoder {

    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    private String value;
    private String valueFormat;

    /**
     * Keeps the format in this class's own field and does not pass it to the superclass method.
     */
    @Override
    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    public SetLengthDecoder(Integer length) {
        value = Integer.toString(length);
        setValueFormat("binary");
    }

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        if (dataType == String.class) {
            StringBuilder strBuilder = new StringBuilder(value);
            strBuilder.append(" (");
            // With no format, the number is repeated inside the brackets. With a format other than
            // "binary", getBitValue returns an empty string, which gives "n ()".
            if (valueFormat == null) {
                strBuilder.append(value);
            } else {
                strBuilder.append(getBitValue(data));
            }

            strBuilder.append(")");
            return (T) strBuilder.toString();
        } else {
            return (T) BASIC_DECODER.decode(dataType, type, byteOrder, data);
        }
    }

    private String getBitValue(byte[] data) {
        StringBuilder strBuilder = new StringBuilder();
        if ("binary".equals(valueFormat)) {
            FormatSupport.writeHexString(data, 0, data.length, strBuilder);
        }

        return strBuilder.toString();
    }
}
