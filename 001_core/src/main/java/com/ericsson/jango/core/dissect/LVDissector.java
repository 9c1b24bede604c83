package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Length-Value (LV) implementation of the {@link IDissector}.
 */
public class LVDissector extends AbstractDissector {

    private static final int BITS_IN_BYTE = 8;

    private final FieldInfo fieldInfo;
    private final int lengthSizeBytes;
    private final int lengthSizeBits;
    private final int lengthBitmask;
    private IDecoder decoder;

    /**
     * Creates a LV dissector that dissects the length and the value using
     * the fieldInfo as {@link Field} information.
     *
     * @param fieldInfo the information used as {@link Field} information
     * @param lengthSize the size of the length specified in bits
     */
    public LVDissector(final FieldInfo fieldInfo, final int lengthSize) {
        this(fieldInfo, lengthSize, -1);
    }

    /**
     * Creates a LV dissector that dissects the length and the value using
     * the fieldInfo as {@link Field} information.
     *
     * @param fieldInfo the information used as {@link Field} information
     * @param lengthSize the size of the length specified in bits
     * @param lengthBitmask the bitmask used to get the correct value
     */
    public LVDissector(final FieldInfo fieldInfo, final int lengthSize, final int lengthBitmask) {
        this.fieldInfo = fieldInfo;
        this.lengthSizeBits = lengthSize;
        this.lengthSizeBytes = (int) Math.ceil((double) lengthSize / BITS_IN_BYTE);
        this.lengthBitmask = lengthBitmask;
    }

    public void setDecoder(final IDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // Returns null when the length element itself does not fit in the data.
        if (data.getLength() < data.getCurrentPosition() + lengthSizeBits) {
            return null;
        }
        final byte[] lengthData = new byte[lengthSizeBytes];
        data.get(lengthData, data.getCurrentPosition(), lengthSizeBits);
        // The length element is consumed before the value field is created, so the value starts
        // right after it.
        data.movePosition(lengthSizeBits);
        // The default mask of -1 keeps every bit. The length counts bytes and becomes bits, e.g. a
        // masked length of 3 gives a 24-bit value.
        final int length = (Convert.toUInt(lengthData) & lengthBitmask) * BITS_IN_BYTE;
        final IFieldType fieldType = FieldUtility.createType(length, false);
        // Without a decoder the field type keeps whatever createType gives it.
        if (decoder != null) {
            fieldType.setDecoder(decoder);
        }
        return data.createField(fieldInfo, fieldType);
    }
}
