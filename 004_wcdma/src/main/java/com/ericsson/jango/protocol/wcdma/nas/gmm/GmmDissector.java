/*
 * Routes a GMM message to its dissector by message type. It reads the 8-wide value that starts 8
 * past the current position and keeps its low six bits. It then looks up a dissector in
 * GmmDissectorEnum and hands it the untouched data. Input that is too short, or that has an
 * unknown type, becomes one raw NASMessage field covering all remaining data.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class GmmDissector extends AbstractDissector {
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");
    
    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        return dissectNasMessage(layer, parent, context, data);
    }
    
    private Field dissectNasMessage(final Layer layer, final Field parent, final MessageContext context,
        final IDataInfo data) {
        
        // At least 16 must remain: 8 to skip plus the 8 read below.
        if (data.getRemainingLength() < 16) {
            return createBinaryField(data);
        }
        
        final byte[] messageTypeData = new byte[1];
        // Reads with an explicit position into a one-byte buffer, so the dissector chosen below
        // still starts at the current position.
        data.get(messageTypeData, data.getCurrentPosition() + 8, 8);
        // The mask keeps the low six bits; the sign extension from byte to int is masked away. For
        // example, 0xC1 gives 0x01.
        final int messageType = messageTypeData[0] & 0x3F;
        final IDissector dissector = GmmDissectorEnum.getDissector(messageType);
        
        // Types with no registered dissector fall back to the raw field rather than failing.
        if (dissector == null) {
            return createBinaryField(data);
        }
        
        return dissector.dissect(layer, parent, context, data);
    }
    
    private Field createBinaryField(final IDataInfo data) {
        // The raw field's width equals all remaining data, so nothing is left unread.
        final IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        return data.createField(DATA_FIELD_INFO, fieldType);
    }
}
