package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * TV implementation of the {@link IDissector}.
 */
public class TVDissector extends AbstractTDissector {

    private final FieldInfo fieldInfo;
    private final int length;
    private IDecoder decoder;

    /**
     * Creates a TV dissector that dissects the value using the fieldInfo as {@link Field} information.
     *
     * @param fieldInfo the information used as {@link Field} information.
     * @param length the length of the whole element, including the Information Element Identifier.
     * @param iei the Information Element Identifier value for this field.
     * @param ieiSize the size of the Information Element Identifier specified in bits.
     */
    public TVDissector(final FieldInfo fieldInfo, final int length, final int iei, final int ieiSize) {
        super(iei, ieiSize);
        this.fieldInfo = fieldInfo;
        // The stored value length excludes the identifier bits, e.g. a 16-bit element with an
        // 8-bit identifier gives an 8-bit value.
        this.length = length - ieiSize;
    }

    public void setDecoder(final IDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // Returns null on no match without moving the position; on a match the identifier is
        // already consumed, so the value starts right after it.
        if (isCorrectIei(data)) {
            final IFieldType fieldType = FieldUtility.createType(length, false);
            if (decoder != null) {
                fieldType.setDecoder(decoder);
            }
            return data.createField(fieldInfo, fieldType);
        }
        return null;
    }
}
