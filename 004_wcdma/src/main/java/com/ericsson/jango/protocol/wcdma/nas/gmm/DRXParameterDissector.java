/*
 * Decodes a DRX parameter into a root field with four children read in fixed order: an 8-bit split
 * PG cycle code, a 4-bit DRX length coefficient, a 1-bit split on CCCH flag and a 3-bit non-DRX
 * timer, 16 bits in all. Each child type gets its decoder in the constructor, before any dissect
 * call. The two-argument constructor also wraps the element in a 24-bit TV dissector with an 8-bit
 * iei, which is the 16 bits of children plus 8.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class DRXParameterDissector extends AbstractNasDissector {

    private static final FieldInfo SPLIT_PG_CYCLE_CODE = FieldUtility.createInfo("splitPgCycleCode", "string");
    private static final FieldInfo DRX_LENGTH_DRX_VALUE = FieldUtility.createInfo("DRXLengthCoefficientOrS1DrxValue",
            "string");
    private static final FieldInfo SPLIT_ON_CCCH = FieldUtility.createInfo("splitOnCCCH", "string");
    private static final FieldInfo NON_DRX_TIMER = FieldUtility.createInfo("nonDRXTimer", "string");

    /**
     * These types and decoders are per instance, so setting a decoder here affects only this
     * dissector.
     */
    private final IFieldType SPLIT_PG_CYCLE_CODE_TYPE = FieldUtility.createType(8L, false);
    private final IDecoder SPLIT_PG_CYCLE_CODE_DECODER = new SplitPGCycleCodeDecoder();
    private final IFieldType DRX_LENGTH_DRX_VALUE_TYPE = FieldUtility.createType(4L, false);
    private final IDecoder DRX_LENGTH_DRX_VALUE_DECODER = new DRXLengthCoefficientOrS1DrxValueDecoder();
    private final IFieldType SPLIT_ON_CCCH_TYPE = FieldUtility.createType(1L, false);
    private final IDecoder SPLIT_ON_CCCH_DECODER = new SPLITonCCCHDecoder();
    private final IFieldType NON_DRX_TIMER_TYPE = FieldUtility.createType(3L, false);
    private final IDecoder NON_DRX_TIMER_DECODER = new NonDRXTimerDecoder();

    private final FieldInfo name;

    /**
     * Calls no wrapping super constructor; the attach request builds this dissector in this form,
     * with only a name.
     */
    public DRXParameterDissector(String name) {
        this.name = FieldUtility.createInfo(name);
        this.SPLIT_PG_CYCLE_CODE_TYPE.setDecoder(SPLIT_PG_CYCLE_CODE_DECODER);
        this.DRX_LENGTH_DRX_VALUE_TYPE.setDecoder(DRX_LENGTH_DRX_VALUE_DECODER);
        this.SPLIT_ON_CCCH_TYPE.setDecoder(SPLIT_ON_CCCH_DECODER);
        this.NON_DRX_TIMER_TYPE.setDecoder(NON_DRX_TIMER_DECODER);

    }

    /**
     * Used where the element appears with its own iei; the caller supplies the iei value.
     */
    public DRXParameterDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), 24, iei, 8));
        this.name = FieldUtility.createInfo(name);
        this.SPLIT_PG_CYCLE_CODE_TYPE.setDecoder(SPLIT_PG_CYCLE_CODE_DECODER);
        this.DRX_LENGTH_DRX_VALUE_TYPE.setDecoder(DRX_LENGTH_DRX_VALUE_DECODER);
        this.SPLIT_ON_CCCH_TYPE.setDecoder(SPLIT_ON_CCCH_DECODER);
        this.NON_DRX_TIMER_TYPE.setDecoder(NON_DRX_TIMER_DECODER);

    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        Field drxParameterField = createRootField(data, name);
        Field field;

        // These four reads must follow the bit layout in this order; moving one shifts the bits
        // that every later child decodes.
        field = data.createField(SPLIT_PG_CYCLE_CODE, SPLIT_PG_CYCLE_CODE_TYPE);
        drxParameterField.addChild(field);

        field = data.createField(DRX_LENGTH_DRX_VALUE, DRX_LENGTH_DRX_VALUE_TYPE);
        drxParameterField.addChild(field);

        field = data.createField(SPLIT_ON_CCCH, SPLIT_ON_CCCH_TYPE);
        drxParameterField.addChild(field);

        field = data.createField(NON_DRX_TIMER, NON_DRX_TIMER_TYPE);
        drxParameterField.addChild(field);

        return drxParameterField;
    }
}
