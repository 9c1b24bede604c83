/*
 * Decoder that returns a preset string for String requests and hands every other type to a shared
 * BasicDecoder.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

public class ValueCalculateDecoder
implements IDecoder
{
    /**
     * Text returned for String requests; other requests ignore it.
     */
    private String result; 
    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    /**
     * Must be called before any String decode, since new StringBuilder(null) throws
     * NullPointerException.
     */
    public void setValue(String value)
    {
        result = value;
    }

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data)
    {
        if (dataType == String.class)
        {
            StringBuilder strBuilder = new StringBuilder(result);
            return (T) strBuilder.toString();
        }
        return (T) BASIC_DECODER.decode(dataType, type, byteOrder, data); 
    }
}
