/*
 * Dissects the 5GSM cause, a single 8-bit code decoded to text through SMCause5GDecoder. With a
 * tag, the parent is given a 16-bit TV wrapper with an 8-bit tag. Without one, it relies on the
 * parent's no-argument constructor. dissectInternal returns one flat field and creates no root or
 * children.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public  class  SMcause5GDissector extends AbstractNasDissector {

    private final static FieldInfo SM_CAUSE_5G_FIELD_INFO = createInfo("5GSMCause", "string") ;
    private final static IFieldType SM_CAUSE_5G_FIELD_TYPE = createType(8L, false);
    private static final IDecoder SM_CAUSE_5G_DECODER = new SMCause5GDecoder();

    private final FieldInfo fieldInfo;
    /**
     * Here the parent is built through the implicit super() call, with no TV wrapper, and the info
     * comes from the shared default.
     */
    public SMcause5GDissector(){
        fieldInfo = SM_CAUSE_5G_FIELD_INFO;

    }

    public SMcause5GDissector(FieldInfo fieldInfo, int iei) {
        // 16 bits in total minus an 8-bit tag leaves 8 bits, which matches the 8-bit cause field
        // type.
        super(new TVDissector(fieldInfo,16, iei,8));
        this.fieldInfo = fieldInfo;

    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        final Field smCause5GField = data.createField(fieldInfo, SM_CAUSE_5G_FIELD_TYPE);
        // The decoder is set on the created field's type each time, so the cause always shows as
        // text, for example 36 as "Regular deactivation".
        smCause5GField.getType().setDecoder(SM_CAUSE_5G_DECODER);

        return smCause5GField;
    }

}
