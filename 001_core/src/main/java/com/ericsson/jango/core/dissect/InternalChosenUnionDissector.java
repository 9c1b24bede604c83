package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;

/**
 * @see AbstractUnionDissector A dissector to dissect Union fields where the chosen ID is put
 * in the beginning of the union dissection.
 */
public class InternalChosenUnionDissector extends AbstractUnionDissector {

    private long idSizeBits;
    private int idSizeBytes;

    public InternalChosenUnionDissector(final FieldInfo fieldInfo, final IFieldType fieldType) {
        super(fieldInfo, fieldType);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The id is only peeked; the position stays put, so the chosen dissector reads the id bits
        // as part of its own field.
        final long offset = data.getCurrentPosition();
        final byte[] idData = new byte[idSizeBytes];
        data.get(idData, offset, idSizeBits);
        final int idValue = Convert.toUInt(idData);
        return getField(idValue, layer, parent, context, data);
    }

    public void setIdSize(final long idSize) {
        this.idSizeBits = idSize;
        // Rounded up so that an id size that is not a multiple of 8 bits still fits,
        // e.g. 12 bits gives 2 bytes.
        this.idSizeBytes = (int) ((idSize + BYTE_TO_BITS - 1) / BYTE_TO_BITS);
    }
}
