/*
 * Dissects the 5GMM capability element into one octet of named bits. The constructor passes a TLV
 * dissector built from the element name and IEI to the base class. dissectInternal then builds a
 * root field and adds, in bit order, 5 spare bits followed by three 1-bit flags: LPP capability,
 * HO attach and S1 mode. Each flag carries a decoder that turns its bit into text.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class MMCapability5GDissector extends AbstractNasDissector {
    private static final FieldInfo LPP_FIELD_INFO = FieldUtility.createInfo("ltePositioningProtocolCapability", "string");
    private static final FieldInfo HO_ATTCH_FIELD_INFO = FieldUtility.createInfo("hoAttach", "string");
    private static final FieldInfo S1_MODE_FIELD_INFO = FieldUtility.createInfo("s1Mode", "string");
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("SpareBits", "int");

    /**
     * These one-bit types are static, so every instance shares them, and the constructor attaches
     * their decoders.
     */
    private static final IFieldType LPP_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IFieldType HO_ATTACH_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IFieldType S1_MODE_FIELD_TYPE = FieldUtility.createType(1, false);

    private static final IDecoder LPP_DECODER = new LppValueDecoder();
    private static final IDecoder HO_ATTCH_DECODER = new NgRanRcuValueDecoder();
    private static final IDecoder S1_MODE_DECODER = new S1ModeValueDecoder();

    private final FieldInfo name;

    public MMCapability5GDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
        // Runs on each construction and sets the same decoder classes again on the shared static
        // types.
        LPP_FIELD_TYPE.setDecoder(LPP_DECODER);
        HO_ATTACH_FIELD_TYPE.setDecoder(HO_ATTCH_DECODER);
        S1_MODE_FIELD_TYPE.setDecoder(S1_MODE_DECODER);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Root field for the whole element. The four children below are created one after another,
        // 5 + 1 + 1 + 1 = 8 bits, so together they cover one octet.
        Field updateType5GSField = createRootField(data, name);

        // add spare bits
        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U5);
        updateType5GSField.addChild(field);

        // add LPP bit
        field = data.createField(LPP_FIELD_INFO, LPP_FIELD_TYPE);
        updateType5GSField.addChild(field);

        // add HO ATTACH value
        field = data.createField(HO_ATTCH_FIELD_INFO, HO_ATTACH_FIELD_TYPE);
        updateType5GSField.addChild(field);

        // add S1 mode bit
        field = data.createField(S1_MODE_FIELD_INFO, S1_MODE_FIELD_TYPE);
        updateType5GSField.addChild(field);

        return updateType5GSField;
    }
}
