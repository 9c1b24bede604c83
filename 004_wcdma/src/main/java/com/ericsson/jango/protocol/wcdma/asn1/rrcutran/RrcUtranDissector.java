/*
 * Wraps all remaining bytes in a pdu field whose decoder is told which RRC UTRAN message to
 * expect. An earlier step must already have stored the message name in the context under
 * RRC_UTRAN_MESSAGE.
 */
package com.ericsson.jango.protocol.wcdma.asn1.rrcutran;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Decodes different types of RRC-UTRA messages from ASN.1 encoded binaries into objective XML.
 */
public class RrcUtranDissector extends AbstractDissector {
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", "binary/objective");

    @Override
    public Field dissect(final Layer parent, final Field field, final MessageContext messageContext,
            final IDataInfo dataInfo) {
        String message = messageContext.get("RRC_UTRAN_MESSAGE");
        // The direction is taken from the message type found for that name. It is written back
        // into the shared context under direction.
        messageContext.set("direction", RrcUtranMessage.getMessageType(message).getDirection());

        RrcUtranObjectiveDecoder rrcUtranDecoder = new RrcUtranObjectiveDecoder();
        // The same name goes to the decoder, so the bytes are decoded as that specific message
        // type.
        rrcUtranDecoder.setMessage(message);

        long length = dataInfo.getRemainingLength();
        // The length covers everything from the current position to the end of the data.
        IFieldType fieldType = FieldUtility.createType(length, false);
        fieldType.setDecoder(rrcUtranDecoder);

        return dataInfo.createField(FIELD_INFO, fieldType);
    }
}
