/*
 * Base for dissectors that keeps an optional root field, either created here with the U0 type or
 * borrowed from another dissector set through setRootFieldDissector. It also holds a name and a
 * helper that builds a binary field spanning all remaining data.
 */
package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Abstract IDissector implementation.
 */
public abstract class AbstractDissector implements IDissector {

    /**
     * Factor between byte counts and bit counts, because subclasses express positions and lengths
     * in bits.
     */
    protected static final long BYTE_TO_BITS = 8;

    private Field rootField;
    /**
     * Fallback source of the root field, used only while this dissector has not created its own.
     */
    private IDissector rootFieldDissector;
    private String name;

    @Override
    public Field createRootField(final IDataInfo data, final FieldInfo fieldInfo) {
        // Overwrites any earlier root field, so each call changes what getRootField returns.
        rootField = data.createField(fieldInfo, FieldTypeRegistry.U0);
        return rootField;
    }

    public void setRootFieldDissector(final IDissector dissector) {
        rootFieldDissector = dissector;
    }

    @Override
    public boolean hasRootField() {
        return rootField != null || (rootFieldDissector != null && rootFieldDissector.getRootField() != null);
    }

    @Override
    public Field getRootField() {
        if (rootField == null && rootFieldDissector != null) {
            return rootFieldDissector.getRootField();
        }
        return rootField;
    }

    public Field createBinaryField(final IDataInfo data, final FieldInfo fieldInfo) {
        // The field covers everything from the current position to the end, as measured by
        // getRemainingLength.
        final IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        return data.createField(fieldInfo, fieldType);
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
