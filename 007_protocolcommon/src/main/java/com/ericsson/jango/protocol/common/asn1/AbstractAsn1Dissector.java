package com.ericsson.jango.protocol.common.asn1;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects an ASN.1 PER encoded message into one field "pdu" over all remaining data; the field's
 * decoder gives the decoded value tree on {@code getValue(Asn1Type.class)}.
 */
public abstract class AbstractAsn1Dissector extends AbstractDissector {

    /**
     * Shared by all subclasses and calls. Every dissect gives a field named "pdu", which is the
     * name Asn1MessageNameFinder looks up.
     */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", FieldUtility.CONTENT_TYPE_OBJECTIVE);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        preDissect(layer, parent, context, data);

        // The message name is taken now: later selectors may overwrite the context key before the
        // field is decoded.
        AbstractObjectiveDecoder decoder = getDecoder(context);
        decoder.setMessage(getMessage(context));

        // The field takes all remaining bytes, so nothing is left for later dissectors of this
        // layer. Decoding is put off until the decoder is asked for a value.
        IFieldType type = FieldUtility.createType(data.getRemainingLength(), false);
        type.setDecoder(decoder);
        return data.createField(FIELD_INFO, type);
    }

    /**
     * Called at the start of {@link #dissect}; does nothing unless overridden.
     */
    protected void preDissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    }

    protected abstract AbstractObjectiveDecoder getDecoder(MessageContext context);

    protected abstract String getMessage(MessageContext context);
}
