package com.ericsson.jango.protocol.lte.common.plmnid;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;

import java.nio.ByteOrder;

/**
 * Shows an MCC as the country name followed by its number, or just the number when the code is
 * unknown.
 */
public class MccDecoder implements IDecoder {

    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {

        // If data type is not string, use basic decoder
        if (dataType != String.class) {
            // Non-string requests bypass the lookup and get the raw number.
            return BASIC_DECODER.decode(dataType, type, byteOrder, data);
        }

        // Get MCC int value
        int value = Convert.toInt(data);

        // Get mobile country code
        MobileCountryCode mcc = MobileCountryCode.getMcc(value);

        // If mobile country code is not found, return only value
        if (mcc == null) {
            // Unknown codes still give a readable value rather than failing.
            return (T) String.valueOf(value);
        }

        // Return with country name and code
        StringBuilder result = new StringBuilder(mcc.getName());
        // Example: 240 gives "Sweden (240)".
        result.append(" (");
        result.append(value);
        result.append(")");

        return (T) result.toString();
    }

}
