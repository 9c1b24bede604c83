/*
 * Splits a stream of BCCH system information messages into entries. While data remains, it reads
 * an 8-bit message type, which MessageTypeBcchDecoder names. It then lets the dissector registered
 * for that code in MessageTypeBcchEnum consume the message body, and collects each result under
 * one siPsi field.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SiPsiBcchDissector extends AbstractDissector implements IDissector{

    private static final FieldInfo SI_PSI_FIELD = FieldUtility.createInfo("siPsi");
    private static final FieldInfo MESSAGE_TYPE_FIELD = FieldUtility.createInfo("messageType", "string");
    private static final IFieldType TYPE_MESSAGE_TYPE = FieldUtility.createType(8, false);

    static {
        TYPE_MESSAGE_TYPE.setDecoder(new MessageTypeBcchDecoder());
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field root = createRootField(data, SI_PSI_FIELD);
        // The loop ends only when the data is used up, so each entry dissector must advance the
        // position. An unknown type code throws IllegalArgumentException from the lookup and
        // aborts the whole list. For example, two SiNotDecoded entries take 2 × (1 + 20) = 42
        // octets.
        while(data.hasRemainingData()) {
            final Field messageType = data.createField(MESSAGE_TYPE_FIELD, TYPE_MESSAGE_TYPE);
            // Each entry is dissected with the caller's parent and then added under root; the
            // message type field is not added to root here.
            root.addChild(MessageTypeBcchEnum.getMessageTypeDissector((Integer)messageType.getValue(int.class)).dissect(layer, parent, context, data));
        }
        return root;
    }

}
