package com.ericsson.jango.protocol.wcdma.nas.mm;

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
 * Handles dissection for Mobility Management. The dissector is chosen by
 * the message type; unknown or too short messages are kept as binary.
 *
 */
public class MmDissector extends AbstractDissector {
    /**
     * Name for the raw field used when the message can't be dissected.
     */
    private final static FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        return dissectNasMessage(layer, parent, context, data);
    }
    private Field dissectNasMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Fewer than 16 remaining units (two octets) can't hold a message type, so the data is
        // kept raw.
        if (data.getRemainingLength() < 16) {
            return createBinaryField(data);
        }
        // Message type is taken from the lower six bits of the second octet
        byte[] messageTypeData = new byte[1];
        // Reads 8 bits starting one octet past the current position without moving it, so the
        // chosen dissector still sees the whole message.
        data.get(messageTypeData, data.getCurrentPosition() + 8, 8);
        // Only the lower six bits form the type; the top two bits are masked off, for example 0x42
        // gives 0x02.
        int messageType = messageTypeData[0] & 0x3f;
        IDissector dissector = MmDissectorEnum.getDissector(messageType);
        // Unknown types fall back to a single raw field covering the rest of the data.
        if (dissector == null) {
            return createBinaryField(data);
        }
        return dissector.dissect(layer, parent, context, data);
    }

    private Field createBinaryField(IDataInfo data) {
        IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        return data.createField(DATA_FIELD_INFO, fieldType);
    }
}
