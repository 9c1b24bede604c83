/*
 * Creates a byte-array field whose size comes from a byte count held in a named field of the
 * parent.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * @see AbstractDissector A dissector that dissects a byte array with a length referenced from another field in the message.
 */
public class DynamicByteArrayDissector extends AbstractDissector {

    private final FieldInfo fieldInfo;
    /**
     * Name of the parent field that holds the byte count; while it is unset, dissect yields a
     * zero-length field.
     */
    private String lengthField;

    public DynamicByteArrayDissector(final String name) {
        fieldInfo = FieldUtility.createInfo(name);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        if (lengthField == null) {
            final IFieldType fieldType = FieldUtility.createType(0, false);
            return data.createField(fieldInfo, fieldType);
        }

        // The parent must already contain the length field, since it is looked up by name; for
        // example, a value of 4 gives 4 * 8 = 32 bits.
        final long length = parent.getField(lengthField).getValue(long.class);
        final IFieldType fieldType = FieldUtility.createType(length * BYTE_TO_BITS, false);
        return data.createField(fieldInfo, fieldType);
    }

    public void setLengthField(final String lengthField) {
        this.lengthField = lengthField;
    }
}
