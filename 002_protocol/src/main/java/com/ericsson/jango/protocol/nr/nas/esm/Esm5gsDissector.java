package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Top-level entry for 5GS session management. The message type is the fourth octet (after the
 * extended protocol discriminator, PDU session identity and procedure transaction identity); an
 * unknown type is kept as one raw field.
 */
public class Esm5gsDissector extends AbstractDissector {
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("5GSNASMessage");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field nasField = null;

        // Lengths and positions are in bits, so at least four octets are needed to reach the
        // message type.
        if (data.getRemainingLength() >= 32) {
            byte[] messageTypeData = new byte[1];
            // Reads the fourth octet, 24 bits past the current position, to choose the dissector.
            data.get(messageTypeData, data.getCurrentPosition() + 24, 8);
            IDissector dissector = Esm5gsDissectorEnum.getDissector(messageTypeData[0] & 0xff);
            if (dissector != null) {
                nasField = dissector.dissect(layer, parent, context, data);
            }
        }
        // This covers three cases: an unlisted message type, a dissector class that failed to
        // instantiate, and a dissector that returned null.
        if (nasField == null) {
            nasField = createBinaryField(data, DATA_FIELD_INFO);
        }

        // As for 5GMM, only a top-level call wraps the message in an "ESM" root.
        if (parent == null) {
            Field esm = new Field();
            esm.setInfo(FieldUtility.createInfo("ESM"));
            esm.setType(FieldTypeRegistry.U0);
            esm.setDataInfo(data);
            esm.addChild(nasField);
            return esm;
        }
        return nasField;
    }
}
