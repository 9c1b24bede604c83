package com.ericsson.jango.protocol.common.asn1;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Decodes field data as the ASN.1 type named by the message set on it, with aligned or unaligned
 * PER. Requests for other data types are served as by {@link BasicDecoder}.
 */
public abstract class AbstractObjectiveDecoder extends BasicDecoder {

    /**
     * Null until setMessage is called. What getMessage does with null is up to the subclass.
     */
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    /** A fresh value of the ASN.1 type for the message name, or null if there is none. */
    protected abstract Asn1Type getMessage(String message);

    /** True for aligned PER, false for unaligned PER. */
    protected abstract boolean getAligned();

    /**
     * For {@code Asn1Type.class} decodes the data on every call; gives null when the message has
     * no type or the data do not decode.
     */
    @Override
    public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
        // Any requested type that is not Asn1Type or a subtype of it goes to BasicDecoder.
        if (!Asn1Type.class.isAssignableFrom(dataType)) {
            return super.decode(dataType, type, byteOrder, data);
        }
        Asn1Type pdu = getMessage(message);
        // Also handles null from getMessage, because isInstance(null) is false. It also gives null
        // when the caller asks for a subtype the message type is not.
        if (!dataType.isInstance(pdu)) {
            return null;
        }
        try {
            pdu.decode(new Asn1PerDecodeBuffer(data, getAligned()));
            return dataType.cast(pdu);
        } catch (Asn1Exception | IOException e) {
            // A decode error gives null and no exception, just as an unknown message does.
            return null;
        }
    }
}
