/*
 * Dissects the SSC mode element, a one-octet TV element with a 4-bit tag in the upper nibble. The
 * lower nibble splits into one spare bit and a 3-bit mode. A root field is created for each call,
 * and the spare and mode fields are added beneath it in that order. The 3-bit mode is decoded by
 * SscModeDecoder through a static field type shared by all instances.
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
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class SscModeDissector extends AbstractNasDissector {

    private static final IFieldType SSC_MODE_FIELD_TYPE = createType(3L, false);
    private static final IDecoder SSC_MODE_VALUE_DECODER = new SscModeDecoder();
    private final FieldInfo name;

    public SscModeDissector(FieldInfo name, int iei) {
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
        // This sets the decoder on the static type during construction; repeating it sets the same
        // decoder again.
        SSC_MODE_FIELD_TYPE.setDecoder(SSC_MODE_VALUE_DECODER);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        final Field sscModeField = createRootField(data, name);

        // 8 bits minus the 4-bit tag leaves 4: the U1 spare bit, then 3 mode bits. For example, a
        // lower nibble of 0b0001 gives spare 0 and mode 1, "SSC mode 1".
        Field field = data.createField(createInfo("spareBit", "int"),FieldTypeRegistry.U1);
        sscModeField.addChild(field);

        field = data.createField(name, SSC_MODE_FIELD_TYPE);
        sscModeField.addChild(field);


        return sscModeField;
    }
}
