/*
 * Dissects the control plane only indication as a record: a root field with a three-bit spare
 * child followed by a one-bit cpoi child, whose value CPOIDecoder turns into text. The
 * two-argument constructor wraps a TVDissector built from the given info and IEI for the
 * optional-element form. The no-argument constructor leaves the superclass at its default and
 * names the root with the shared default info.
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
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 *  Control plane only indication (dissected as a record)
 */
public class ControlPlaneOnlyIndicationDissector extends AbstractNasDissector {

    private static final FieldInfo CONTROL_PLAND_ONLY_INDICATION_INFO = FieldUtility.createInfo("ControlPlaneOnlyIndication");
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo CPOI_INFO = FieldUtility.createInfo("cpoi", "string");

    /**
     * One bit wide, so the only values are 0 and 1, the two CPOIDecoder registers; created once
     * and shared.
     */
    private static final IFieldType CPOI_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder CPOI_DECODER = new CPOIDecoder();
    private final FieldInfo fieldInfo;

    public ControlPlaneOnlyIndicationDissector() {
        this.fieldInfo = CONTROL_PLAND_ONLY_INDICATION_INFO;
    }

    public ControlPlaneOnlyIndicationDissector(FieldInfo fieldInfo, int iei) {
        super(new TVDissector(fieldInfo, 0x08, iei, 4));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Spare is created before cpoi, so together they cover a three-bit then a one-bit slice of
        // data in that order.
        Field parentInfo = createRootField(data, fieldInfo);

        Field spare = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U3);
        parentInfo.addChild(spare);

        Field cpoi = data.createField(CPOI_INFO, CPOI_TYPE);
        // Attaches the decoder so a value of 1, for example, is displayed as its CPOIDecoder label
        // instead of the number.
        cpoi.getType().setDecoder(CPOI_DECODER);
        parentInfo.addChild(cpoi);

        return parentInfo;
    }


}
