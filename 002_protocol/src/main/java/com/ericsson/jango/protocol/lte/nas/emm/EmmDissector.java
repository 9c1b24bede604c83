/*
 * Routes an EMM NAS message to a dissector based on the 4-bit security header type at the current
 * position. Value 0 picks a plain-message dissector by message type from EmmDissectorEnum. Values
 * 1 to 5 go to a dissector built from an XML config, and anything else goes to
 * ServiceRequestDissector. When the data is too short, the type is unknown, or the parent field is
 * already the security-protected wrapper, the remaining bits are kept as one raw NASMessage field
 * instead.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class EmmDissector extends AbstractDissector {

    private static final String SECURITY_PROTECTED_NAS_MESSAGE = "securityProtectedNASMessage";

    private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

    private final IDissector securityProtectedNasMessageDissector;

    private final IDissector serviceRequestDissector = new ServiceRequestDissector();

    public EmmDissector() {
        // Built once per instance from the named XML config file.
        securityProtectedNasMessageDissector =
                DissectorBuilder.createDissector(EmmDissector.class, "security-protected-nas-message.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Fewer than 4 bits left cannot hold the header type, so everything left becomes the raw
        // field.
        if (data.getRemainingLength() < 4) {
            return createBinaryField(data);
        }
        // security header type at the current position
        byte[] d = new byte[1];
        data.get(d, data.getCurrentPosition(), 4);
        // Values outside 0 to 5, for example 12, fall through to the service request branch below.
        int securityHeaderType = d[0];
        if (securityHeaderType == 0) {
            return dissectNasMessage(layer, parent, context, data);
        } else if (securityHeaderType > 0 && securityHeaderType <= 5) {
            return dissectSecurityProtectedNasMessage(layer, parent, context, data);
        }
        return dissectServiceRequestMessage(layer, parent, context, data);
    }

    private Field dissectNasMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // 16 bits cover the header octet plus the message type octet.
        if (data.getRemainingLength() < 16) {
            return createBinaryField(data);
        }
        // message type follows the first octet
        byte[] d = new byte[1];
        data.get(d, data.getCurrentPosition() + 8, 8);
        // Masking with 0xff keeps the type in 0 to 255; 0x41, for instance, maps to the attach
        // request dissector.
        int messageType = d[0] & 0xff;

        IDissector dissector = EmmDissectorEnum.getDissector(messageType);
        if (dissector == null) {
            return createBinaryField(data);
        } else {
            return dissector.dissect(layer, parent, context, data);
        }
    }

    private Field dissectSecurityProtectedNasMessage(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        // When the parent is already the security-protected wrapper, the inner bytes are not
        // unwrapped again but kept raw.
        if (hasSecurityProtectedNasMessage(parent)) {
            return createBinaryField(data);
        } else {
            return securityProtectedNasMessageDissector.dissect(layer, parent, context, data);
        }
    }

    private Field dissectServiceRequestMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        if (hasSecurityProtectedNasMessage(parent)) {
            return createBinaryField(data);
        } else {
            return serviceRequestDissector.dissect(layer, parent, context, data);
        }
    }

    private boolean hasSecurityProtectedNasMessage(Field parent) {
        return parent != null && parent.getName().equals(SECURITY_PROTECTED_NAS_MESSAGE);
    }

    private Field createBinaryField(IDataInfo data) {
        IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
        return data.createField(DATA_FIELD_INFO, fieldType);
    }
}
