/*
 * Wraps every byte left in the data in one field named pdu. The field's type carries an
 * RnsapObjectiveDecoder, so turning the RNSAP PDU into a structure is left to that decoder rather
 * than done here.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rnsap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * RNSAP PDU Dissector.
 */
public class RnsapDissector extends AbstractDissector {
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", "binary/objective");

    @Override
    public Field dissect(final Layer parent, final Field in, final MessageContext messageContext,
            final IDataInfo dataInfo) {
        // A new decoder is made on each call, so no decoder state is shared between messages.
        RnsapObjectiveDecoder decoder = new RnsapObjectiveDecoder();
        // The field spans everything that remains from the current position onward.
        long length = dataInfo.getRemainingLength();
        IFieldType fieldType = FieldUtility.createType(length, false);
        fieldType.setDecoder(decoder);
        return dataInfo.createField(FIELD_INFO, fieldType);
    }
}
