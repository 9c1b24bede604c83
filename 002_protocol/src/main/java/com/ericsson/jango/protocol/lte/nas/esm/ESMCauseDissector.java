/*
 * Dissects the ESM cause as one eight-bit field whose value ESMCauseDecoder turns into text. The
 * no-argument constructor uses the default ESMCause info and the superclass default. The
 * two-argument constructor wraps a TVDissector built from the given info and IEI for optional
 * placement.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector implementation for ESM cause.
 */
public class ESMCauseDissector extends AbstractNasDissector {

    private static final FieldInfo ESM_CAUSE_FIELD_INFO = FieldUtility.createInfo("ESMCause", "string");
    /**
     * Eight bits wide, one whole octet, enough for every registered cause up to 0x70.
     */
    private static final IFieldType CAUSE_VALUE_FIELD_TYPE = FieldUtility.createType(8, false);
    private static final IDecoder ESM_CAUSE_DECODER = new ESMCauseDecoder();

    private final FieldInfo fieldInfo;

    public ESMCauseDissector() {
        this.fieldInfo = ESM_CAUSE_FIELD_INFO;
    }

    public ESMCauseDissector(FieldInfo fieldInfo, int iei) {
        // The TVDissector receives 16 and 8 alongside the IEI, unlike the 0x08 and 4 used by the
        // half-octet dissectors in this package.
        super(new TVDissector(fieldInfo, 16, iei, 8));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent,
                                    MessageContext context, IDataInfo data) {

        // The field takes the instance's fieldInfo, so a caller-supplied name replaces the default
        // ESMCause label.
        Field emmCauseField = data.createField(fieldInfo, CAUSE_VALUE_FIELD_TYPE);
        emmCauseField.getType().setDecoder(ESM_CAUSE_DECODER);
        return emmCauseField;
    }

}
