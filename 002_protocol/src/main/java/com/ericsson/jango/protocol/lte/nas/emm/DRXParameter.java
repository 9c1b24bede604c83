/*
 * Dissects the DRX parameter information element into four named numeric children under a single
 * root field. The one-argument constructor sets only the name. The two-argument one also hands the
 * superclass a TVDissector keyed by the given IEI, using the parameter and value lengths below.
 * dissectInternal creates the root and then reads, in this order, the split PG cycle code, the DRX
 * length coefficient or S1 DRX value, the split-on-CCCH flag and the non-DRX timer.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector for the DRX parameter.
 */
@SuppressWarnings("unused")
public class DRXParameter extends AbstractNasDissector {

    /**
     * Name of the root field, built from the constructor's string.
     */
    private final FieldInfo name;

    public DRXParameter(String name) {
        super();
        this.name = FieldUtility.createInfo(name);
    }

    public DRXParameter(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), DRX_PARAMETER_LENGTH, iei, DRX_VALUE_APPLICATION_LENGTH));
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Create a root field
        Field drxParameterField = createRootField(data, name);

        // Reused for each child; every created field is attached to the root before the variable
        // is reassigned.
        Field field;

        // createField is given no offset, so the call order here decides which part of the data
        // each child receives; keep these four calls in this sequence.
        field = data.createField(SPLIT_PG_CYCLE_CODE, FieldTypeRegistry.U8);
        drxParameterField.addChild(field);

        field = data.createField(DRX_LENGTH_DRX_VALUE, FieldTypeRegistry.U4);
        drxParameterField.addChild(field);

        field = data.createField(SPLIT_ON_CCCH, FieldTypeRegistry.U1);
        drxParameterField.addChild(field);

        field = data.createField(NON_DRX_TIMER, FieldTypeRegistry.U3);
        drxParameterField.addChild(field);

        // return the parent field
        return drxParameterField;
    }

    private static final int DRX_PARAMETER_LENGTH = 24;

    private static final int DRX_VALUE_APPLICATION_LENGTH = 8;

    private static final FieldInfo SPLIT_PG_CYCLE_CODE = FieldUtility.createInfo("splitPgCycleCode", "int");

    private static final FieldInfo DRX_LENGTH_DRX_VALUE = FieldUtility.createInfo("DRXLengthCoefficientOrS1DrxValue",
            "int");

    private static final FieldInfo SPLIT_ON_CCCH = FieldUtility.createInfo("splitOnCCCH", "int");

    private static final FieldInfo NON_DRX_TIMER = FieldUtility.createInfo("nonDRXTimer", "int");
}
