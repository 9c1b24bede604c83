package com.ericsson.jango.protocol.lte.nas.emm;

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
 * EPS Update type IE.
 * 
 */
public class EPSUpdateTypeDissector extends AbstractNasDissector
{
    private static final FieldInfo ACTIVE_FLAG_FIELD_INFO = FieldUtility.createInfo("activeFlag", "string");
    private static final FieldInfo EPS_UPDATE_TYPE_VALUE_FIELD_INFO = FieldUtility.createInfo("EPSUpdateTypeValue", "string");

    /**
     * The active flag is 1 bit followed by the 3-bit update type, filling a half octet.
     */
    private static final IFieldType ACTIVE_FLAG_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IFieldType EPS_UPDATE_TYPE_VALUE_FIELD_TYPE = FieldUtility.createType(3, false);

    private static final IDecoder ACTIVE_FLAG_DECODER = new ActiveFlagDecoder();
    private static final IDecoder EPS_UPDATE_TYPE_VALUE_DECODER = new EPSUpdateTypeValueDecoder();

    private final FieldInfo name;

    /**
     * Create EPS Update type dissector.
     */
    public EPSUpdateTypeDissector()
    {
        name = FieldUtility.createInfo("EPSUpdateType");

        // These decoders go on shared static types, so the assignment is the same for every
        // instance.
        ACTIVE_FLAG_FIELD_TYPE.setDecoder(ACTIVE_FLAG_DECODER);
        EPS_UPDATE_TYPE_VALUE_FIELD_TYPE.setDecoder(EPS_UPDATE_TYPE_VALUE_DECODER);
    }

    /**
     * Create EPS Update type dissector.
     * 
     * @param name Name of dissector
     * @param iei Optional IEI
     */
    public EPSUpdateTypeDissector(String name, int iei)
    {
        // With an IEI this is TV in 8 bits: a 4-bit IEI and a 4-bit value.
        super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
        
        this.name = FieldUtility.createInfo(name);

        ACTIVE_FLAG_FIELD_TYPE.setDecoder(ACTIVE_FLAG_DECODER);
        EPS_UPDATE_TYPE_VALUE_FIELD_TYPE.setDecoder(EPS_UPDATE_TYPE_VALUE_DECODER);
    }

    /**
     * Dissect EPS Update type field.
     * @param layer parent layer
     * @param field parent field
     * @param context context
     * @param data data to dissect
     * @return created field
     */
    @Override
    protected Field dissectInternal(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        // create parent field 
        Field epsUpdateTypeField = createRootField(data, name);

        // add elements to parent field
        Field field0 = data.createField(ACTIVE_FLAG_FIELD_INFO, ACTIVE_FLAG_FIELD_TYPE);
        epsUpdateTypeField.addChild(field0);

        field0 = data.createField(EPS_UPDATE_TYPE_VALUE_FIELD_INFO, EPS_UPDATE_TYPE_VALUE_FIELD_TYPE);
        epsUpdateTypeField.addChild(field0);

        // return the parent field
        return epsUpdateTypeField;
    }
}
