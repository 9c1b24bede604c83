/*
 * Creates the field for the interface name, a string that fills the part of the header past its
 * fixed 16-byte static part, with its size taken from the parent's dataOffset byte count.
 */
package com.ericsson.jango.protocol.lte.hicap.signal;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.CharSequenceDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * The Class InterfaceDissector.
 * 
 */
public class InterfaceDissector extends AbstractDissector {

    /** The static header length. */
    private static final int STATIC_HEADER_LENGTH = 16;

    /** Char sequence decoder. */
    private static final IDecoder DECODER = new CharSequenceDecoder();

    /** Field info interface name. */
    private static final FieldInfo INTERFACE_NAME_FILED_INFO = FieldUtility.createInfo("interfaceName", "string");

    /**
     * {@inheritDoc}
     * 
     * @see com.ericsson.jango.core.dissect.AbstractDissector#dissect(com.ericsson.jango.core.message.Layer,
     *      com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext,
     *      com.ericsson.jango.core.data.IDataInfo)
     * 
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // dataOffset is a byte count for the whole header, so the parent must already hold this
        // field when this runs.
        int dataOffset = (int) parent.getField("dataOffset").getValue(int.class);

        // interface name is the remaining static header length
        long interfaceNameLength = (dataOffset - STATIC_HEADER_LENGTH) * 8L;

        // a dataOffset of 0 gives a negative value
        if (interfaceNameLength < 0L) {

            // Any dataOffset below 16, not only 0, would go negative, so the name field becomes
            // zero bits long instead.
            interfaceNameLength = 0L;
        }

        // The type is unsigned and as long as the computed bit length; for example, a dataOffset
        // of 24 gives (24 - 16) * 8 = 64 bits.
        IFieldType fieldType = FieldUtility.createType(interfaceNameLength, false);
        // The static character decoder turns the raw bytes into the field's text value.
        fieldType.setDecoder(DECODER);

        // Returns the name field itself, with no children added.
        return data.createField(INTERFACE_NAME_FILED_INFO, fieldType);
    }

}
