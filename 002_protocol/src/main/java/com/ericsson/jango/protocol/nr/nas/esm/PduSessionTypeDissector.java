/*
 * Dissects the PDU session type element. It is a TV element in one octet: the upper nibble holds
 * the tag, and the lower nibble holds one spare bit followed by a 3-bit type. The type is decoded
 * through a field type shared by all instances. On each dissect call, the code creates a root
 * field and hangs the spare and type fields under it in bit order.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class PduSessionTypeDissector extends AbstractNasDissector {

    private static final IDecoder PDU_SESSION_TYPE_DECODER = new PduSessionTypeDecoder();
    private static final IFieldType PDU_SESSION_TYPE_FIELD_TYPE = FieldUtility.createType(3L, false);

    private FieldInfo name;

    public PduSessionTypeDissector(FieldInfo name, int iei) {
        super(new TVDissector(name,8, iei,4));
        this.name = name;
        // This sets the decoder on a static field type, so every construction sets it again. Since
        // the decoder is the same object each time, the result does not change.
        PDU_SESSION_TYPE_FIELD_TYPE.setDecoder(PDU_SESSION_TYPE_DECODER);

    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field pduSessionTypeField = createRootField(data, name);

        // The 4 value bits left by the TV wrapper split as 1 + 3. For example, a lower nibble of
        // 0b0011 gives spare 0 and type 3, which maps to "Ipv4v6".
        Field field = data.createField(createInfo("Spare","int"), FieldUtility.createType(1L,false));
        pduSessionTypeField.addChild(field);

        field = data.createField(name, PDU_SESSION_TYPE_FIELD_TYPE);
        pduSessionTypeField.addChild(field);

        return pduSessionTypeField;
    }
}
