/*
 * Entry point for GSM NAS messages. It reads the message type from the second octet of the
 * remaining data, looks up the matching dissector in GsmDissectorEnum and hands it the same data.
 * Data too short to hold a type, or with a type that has no dissector, becomes a single raw
 * NASMessage field covering everything that remains.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects GSM traffic
 */
public class GsmDissector extends AbstractDissector {
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext ctx,
                         final IDataInfo data) {

        Field field;
        field = this.dissectNasMessage(layer, parent, ctx, data);
        return field;
    }

    /**
     * Dissects a NAS message.
     */
    private Field dissectNasMessage(final Layer layer, final Field parent, final MessageContext ctx,
                                    final IDataInfo msg) {
        // The 16 here and the 8-bit read into one byte below show that lengths count bits, so
        // fewer than 16 leaves no room for two octets.
        if (msg.getRemainingLength() < 16) {
            return this.createBinaryField(msg);
        }

        // Read Message type
        byte[] messageTypeArray = new byte[1];
        msg.get(messageTypeArray, msg.getCurrentPosition() + 8, 8);
        // Masking with 0xff gives 0 to 255. A byte such as 0xC5 would otherwise be negative; here
        // it becomes 197, which has no entry and so falls back to a raw field.
        final int messageType = messageTypeArray[0] & 0xff;

        final IDissector dissector = GsmDissectorEnum.getDissector(messageType);
        if (dissector == null) {
            return createBinaryField(msg);
        }

        return dissector.dissect(layer, parent, ctx, msg);
    }

    private Field createBinaryField(final IDataInfo msg) {
        final IFieldType fieldType = FieldUtility.createType(msg.getRemainingLength(), false);
        return msg.createField(GsmDissector.DATA_FIELD_INFO, fieldType);
    }
}
