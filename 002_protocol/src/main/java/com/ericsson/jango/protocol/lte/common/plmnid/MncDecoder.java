package com.ericsson.jango.protocol.lte.common.plmnid;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteOrder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows an MNC as a network name followed by its number; the input holds two MCC bytes and then
 * two MNC bytes.
 */
public class MncDecoder implements IDecoder {

    // Static logger
    private static final Logger LOG = LoggerFactory.getLogger(MncDecoder.class);

    private static final IDecoder BASIC_DECODER = new BasicDecoder();

    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {

        // If data type is not string, use basic decoder
        if (dataType != String.class) {
            // Non-string requests get the basic decoding of all four bytes.
            return BASIC_DECODER.decode(dataType, type, byteOrder, data);
        }

        // Get MCC int value
        byte[] mccBytes = new byte[2];
        // The first two bytes carry the MCC, because network names only make sense within a
        // country.
        System.arraycopy(data, 0, mccBytes, 0, 2);
        int mccValue = Convert.toInt(mccBytes);

        // Get MNC int value
        byte[] mncBytes = new byte[2];
        // Bytes 2 and 3 carry the MNC; data shorter than four bytes throws here.
        System.arraycopy(data, 2, mncBytes, 0, 2);
        int mncValue = Convert.toInt(mncBytes);

        // Try to get network (from MCC and MNC int value)
        String network = getNetwork(mccValue, mncValue);

        // Return with network name and code
        if (network != null) {
            StringBuilder result = new StringBuilder(network);
            result.append(" (");
            result.append(mncValue);
            result.append(")");
            return (T) result.toString();
        } else {
            // The number alone is shown when no country, no network table, no matching entry or a
            // failed instantiation gives no name.
            return (T) String.valueOf(mncValue);
        }

    }

    /**
     * Returns null on any failed step, so an unknown network never stops decoding.
     */
    private String getNetwork(int mccValue, int mncValue) {

        // Get mobile country code
        MobileCountryCode mcc = MobileCountryCode.getMcc(mccValue);

        // If MCC is not found, return with null
        if (mcc == null) {
            return null;
        }

        // Get mnc class
        Class<? extends IMobileNetworkCode> mncClass = mcc.getMncClass();

        // If mnc class is not found, return with null
        if (mncClass == null) {
            // Most countries have no network table, so this is the usual path.
            return null;
        }

        // Create new instance of mnc class
        try {
            // A new table instance is made on every call; the class needs a public no-argument
            // constructor.
            IMobileNetworkCode mnc = mncClass.getDeclaredConstructor().newInstance();
            return mnc.getNetwork(mncValue);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            // Reflection errors are logged and turned into a missing name rather than thrown.
            LOG.error("Failed to instantiate mnc class", e);
            return null;
        }

    }

}
