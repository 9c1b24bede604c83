package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Basic IDissector implementation.
 */
public class BasicDissector extends AbstractDissector {

    private final FieldInfo fieldInfo;
    private final IFieldType fieldType;

    /**
     * Creates a basic dissector that will create a field using fieldInfo and fieldType.
     *
     * @param fieldInfo {@link FieldInfo}
     * @param fieldType {@link IFieldType}
     */
    public BasicDissector(final FieldInfo fieldInfo, final IFieldType fieldType) {
        this.fieldInfo = fieldInfo;
        this.fieldType = fieldType;
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo dataInfo) {
        // Any dissector built from the same info and type yields the same field, regardless of
        // parent or context.
        return dataInfo.createField(fieldInfo, fieldType);
    }
}
