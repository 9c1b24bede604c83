/*
 * Treats everything left in the buffer as one Sib11NcellInfo message. dissect builds a single
 * field spanning all remaining bits and attaches a new Sib11ObjectiveDecoder to it, with no length
 * parsing or size check.
 */
package com.ericsson.jango.protocol.wcdma.asn1.sib11;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector of Sib11NcellInfo protocol
 */
public class Sib11Dissector extends AbstractDissector {
    /** Field info for Sib11NcellInfo message binary */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("Sib11NcellInfo", "binary/objective");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Sib11ObjectiveDecoder decoder = new Sib11ObjectiveDecoder();

        // Unlike SABP, no length determinant is read, so the field's extent depends entirely on
        // what the caller left in the buffer.
        long length =  data.getRemainingLength();

        IFieldType  type = FieldUtility.createType(length, false);
        type.setDecoder(decoder);

        return data.createField(FIELD_INFO, type);
    }
}
