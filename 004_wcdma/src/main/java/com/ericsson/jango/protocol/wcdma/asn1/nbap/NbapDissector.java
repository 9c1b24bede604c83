/*
 * Wraps all remaining bytes in one field called pdu, whose type decodes them as an NBAP PDU
 * through NbapObjectiveDecoder.
 */
package com.ericsson.jango.protocol.wcdma.asn1.nbap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class NbapDissector extends AbstractDissector {

    /**
     * Unlike the other dissectors here, the field name is the fixed text pdu rather than the
     * protocol name.
     */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", "binary/objective");

    @Override
    public Field dissect(final Layer rootLayer,
                         final Field parentField,
                         final MessageContext context,
                         final IDataInfo info) {

        // A new decoder is created on each call, so decoding one message never touches another
        // message's decoder.
        final NbapObjectiveDecoder decoder = new NbapObjectiveDecoder();

        final long length = info.getRemainingLength();
        final IFieldType type = FieldUtility.createType(length, false);
        type.setDecoder(decoder);
        return info.createField(FIELD_INFO, type);
    }
}
