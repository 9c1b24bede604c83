/*
 * Decodes a TLV-framed re-attempt indicator whose value is one octet: 6 spare bits, then a 1-bit
 * EPLMNC value and a 1-bit RATC value, each given a value-map decoder. The three fields are read
 * in that order from the shared data position. They are added under one root field named by the
 * fieldInfo passed in.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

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

public class ReAttemptIndicatorDissector extends AbstractNasDissector {

    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo EPLMNC_VALUE_FIELD_INFO = FieldUtility.createInfo("eplmncValue", "string");
    /**
     * Both flag types are one bit wide, so 6 + 1 + 1 fills exactly one octet.
     */
    private static final IFieldType EPLMNC_VALUE_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder EPLMNC_VALUE_DECODER = new EplmncValueDecoder();
    private static final FieldInfo RATC_VALUE_FIELD_INFO = FieldUtility.createInfo("ratcValue", "string");
    private static final IFieldType RATC_VALUE_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder RATC_VALUE_DECODER = new RatcValueDecoder();

    private final FieldInfo fieldInfo;

    public ReAttemptIndicatorDissector(FieldInfo fieldInfo, int iei) {
        // fieldInfo names both the TLV framing and the root field built in dissectInternal.
        super(new TLVDissector(fieldInfo, 8, iei, 8));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field reattemptIndicatorRootField = createRootField(data, this.fieldInfo);

        Field spareField = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U6);
        reattemptIndicatorRootField.addChild(spareField);

        Field eplmncValue = data.createField(EPLMNC_VALUE_FIELD_INFO, EPLMNC_VALUE_FIELD_TYPE);
        eplmncValue.getType().setDecoder(EPLMNC_VALUE_DECODER);
        reattemptIndicatorRootField.addChild(eplmncValue);

        Field ratcValueField = data.createField(RATC_VALUE_FIELD_INFO, RATC_VALUE_FIELD_TYPE);
        // RATC is the last bit of the octet, and RatcValueDecoder maps its 0 or 1 to re-attempt
        // text. The root is returned with exactly three children.
        ratcValueField.getType().setDecoder(RATC_VALUE_DECODER);
        reattemptIndicatorRootField.addChild(ratcValueField);
        return reattemptIndicatorRootField;
    }

}
