/*
 * Dissects a 5GS NAS mobility-management message from a bit stream. It reads the security header
 * type from the low nibble of the second octet. Plain messages go to a dissector looked up by the
 * message-type code in the third octet, and protected messages go to a dissector built from an XML
 * configuration. When data is short or a value has no handler, the message becomes one raw field.
 * At top level the result is wrapped in an EMM field.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class Emm5gsDissector extends AbstractDissector{
    /**
     * Parent name that marks data already inside a security-protected message;
     * hasSecurityProtectedNasMessage checks for it.
     */
    private static final String SECURITY_PROTECTED_NAS_MESSAGE = "securityProtectedNASMessage";
    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("5GSNASMessage");

    private final IDissector securityProtectedNasMessageDissector;
    
    public Emm5gsDissector() {
        // Built once per instance from the XML file beside this class and reused by every dissect
        // call on this instance.
        securityProtectedNasMessageDissector = DissectorBuilder.createDissector(Emm5gsDissector.class, "security-protected-nas-message.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field nasField;

        // Lengths and positions are in bits. Fewer than 16 bits means the second octet, which
        // holds the security header type, is absent, so everything is kept raw.
        if (data.getRemainingLength() < 16) {
            nasField = createBinaryField(data);
        } else {
            byte[] securityHeaderTypeData = new byte[1];
            // Reads the 8 bits that start one octet past the current position; e.g. a second octet
            // of 0x02 gives type 2, a protected message.
            data.get(securityHeaderTypeData, data.getCurrentPosition() + 8, 8);
            int securityHeaderType = securityHeaderTypeData[0] & 0x0f;

            // 0 is a plain message, 1 to 5 are protected, and 6 to 15 have no handler and are kept
            // raw.
            if (securityHeaderType == 0) {
                nasField = dissectNasMessage(layer, parent, context, data);
            } else if (securityHeaderType > 0 && securityHeaderType <= 5) {
                nasField = dissectSecurityProtectedNasMessage(layer, parent, context, data);
            } else {
                nasField = createBinaryField(data);
            }
        }

        // With no parent this is the top of the tree, so an EMM field of type U0 over the same
        // data holds the result as its only child.
        if (parent == null) {
            Field emm = new Field();
            emm.setInfo(FieldUtility.createInfo("EMM"));
            emm.setType(FieldTypeRegistry.U0);
            emm.setDataInfo(data);
            emm.addChild(nasField);
            return emm;
        } else {
            return nasField;
        }
    }

    private Field dissectNasMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Needs at least three octets (24 bits), because the message type is the third octet.
        if (data.getRemainingLength() < 24) {
            return createBinaryField(data);
        }

        byte[] messageTypeData = new byte[1];
        data.get(messageTypeData, data.getCurrentPosition() + 16, 8);
        int messageType = messageTypeData[0] & 0xff;

        IDissector dissector = Emm5gsDissectorEnum.getDissector(messageType);
        // Null for codes with no entry in Emm5gsDissectorEnum, e.g. 0x49, and for dissectors that
        // failed to instantiate.
        if (dissector == null) {
            return createBinaryField(data);
        }

        return dissector.dissect(layer, parent, context, data);
    }

    private Field dissectSecurityProtectedNasMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // When the parent is already a security-protected message, the inner data stays raw
        // instead of being dissected as a further protected message.
        if (hasSecurityProtectedNasMessage(parent)) {
            return createBinaryField(data);
        } else {
            return securityProtectedNasMessageDissector.dissect(layer, parent, context, data);
        }
    }

    private boolean hasSecurityProtectedNasMessage(Field parent) {
        return parent != null && parent.getName().equals(SECURITY_PROTECTED_NAS_MESSAGE);
    }

    private Field createBinaryField(IDataInfo data) {
        // Spans all remaining bits, so a fallback takes the rest of the message under the name
        // 5GSNASMessage.
        IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        return data.createField(DATA_FIELD_INFO, fieldType);
    }
}
