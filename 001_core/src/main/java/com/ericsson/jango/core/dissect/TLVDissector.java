package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * TLV implementation of the {@link IDissector}.
 */
public class TLVDissector extends AbstractTDissector {

    private final LVDissector lvDissector;

    /**
     * Creates a TLV dissector where the length size is specified. The length size in bytes is ceil(lengthSize / 8).
     * The actual length will then be retrieved.
     *
     * @param fieldInfo the information to be used as field information.
     * @param lengthSize the size of the length element specified in bits.
     * @param iei the Information Element Identifier value for this field.
     * @param ieiSize the size of the Information Element Identifier specified in bits.
     */
    public TLVDissector(final FieldInfo fieldInfo, final int lengthSize, final int iei, final int ieiSize) {
        // A bitmask of -1 keeps every bit of the length element.
        this(fieldInfo, lengthSize, iei, ieiSize, -1);
    }

    /**
     * Creates a TLV dissector where the length size is specified. The length size in bytes is ceil(lengthSize / 8).
     * The actual length will be retrieved used the bitmask.
     *
     * @param fieldInfo the information to be used as field information.
     * @param lengthSize the size of the length element specified in bits.
     * @param iei the Information Element Identifier value for this field.
     * @param ieiSize the size of the Information Element Identifier specified in bits.
     * @param lengthBitmask the bitmask used to get the correct value.
     */
    public TLVDissector(final FieldInfo fieldInfo, final int lengthSize, final int iei, final int ieiSize,
            final int lengthBitmask) {
        super(iei, ieiSize);
        // The tag is handled by the superclass; length and value are delegated to an inner LV
        // dissector sharing the same field info.
        this.lvDissector = new LVDissector(fieldInfo, lengthSize, lengthBitmask);
    }

    public void setDecoder(final IDecoder decoder) {
        // The decoder goes to the inner LV dissector, which builds the value field.
        this.lvDissector.setDecoder(decoder);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // Returns null when the tag is absent or different; the position then stays where it was,
        // so an optional element can be skipped.
        if (isCorrectIei(data)) {
            return lvDissector.dissect(layer, parent, context, data);
        }
        return null;
    }
}
