/*
 * Dissects the eDRX parameters element into a root field with two U4 children: the paging time
 * window followed by the eDRX value. Giving the constructor an IEI also hands the superclass a
 * TLVDissector built with the parameter length and minimum value length below. The name-only form
 * passes no such wrapper.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector for the eDRX parameters.
 */
@SuppressWarnings("unused")
public class EDRXParameter extends AbstractNasDissector {

    private final FieldInfo name;

    public EDRXParameter(String name) {
        super();
        this.name = FieldUtility.createInfo(name);
    }

    public EDRXParameter(String name, int iei) {
        super(new TLVDissector(FieldUtility.createInfo(name), E_DRX_PARAMETER_LENGTH, iei,
                E_DRX_VALUE_MINIMUM_LENGTH));
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Create a root field
        Field drxParameterField = createRootField(data, name);
        // Reassigned for each child; each field is attached to the root before the next one is
        // created.
        Field field;

        // The paging time window must be created before the eDRX value, because createField gets
        // no offset and the call order decides which part of the data each child takes.
        field = data.createField(PAGING_TIME_WINDOW, FieldTypeRegistry.U4);
        drxParameterField.addChild(field);

        field = data.createField(E_DRX_VALUE, FieldTypeRegistry.U4);
        drxParameterField.addChild(field);

        // return the parent field
        return drxParameterField;
    }

    private static final int E_DRX_PARAMETER_LENGTH = 8;

    private static final int E_DRX_VALUE_MINIMUM_LENGTH = 8;

    private static final FieldInfo PAGING_TIME_WINDOW = FieldUtility.createInfo("pagingTimeWindow", "int");

    private static final FieldInfo E_DRX_VALUE = FieldUtility.createInfo("eDRXValue", "int");
}
