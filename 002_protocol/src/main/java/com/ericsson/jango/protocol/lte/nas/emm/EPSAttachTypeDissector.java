package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * EPS Attach type IE.
 * 
 */
public class EPSAttachTypeDissector extends AbstractDissector
{
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare", "int");
    private static final FieldInfo EPS_ATTACH_TYPE_VALUE_FIELD_INFO = FieldUtility.createInfo("EPSAttachTypeValue", "string");

    /**
     * The value field is 3 bits wide, the low bits of a half-octet IE.
     */
    private static final IFieldType EPS_ATTACH_TYPE_VALUE_FIELD_TYPE = FieldUtility.createType(3, false);

    private static final IDecoder EPS_ATTACH_TYPE_VALUE_DECODER = new EPSAttachTypeValueDecoder();

    private final FieldInfo name;
    private final IDissector dissector;

    /**
     * Create EPS Attach type dissector.
     */
    public EPSAttachTypeDissector()
    {
        name = FieldUtility.createInfo("EPSAttachType");
        // A null dissector means the IE has no IEI and is read straight from the caller's data.
        dissector = null;

        // This sets the decoder on a shared static type, so every instance uses the same decoder.
        EPS_ATTACH_TYPE_VALUE_FIELD_TYPE.setDecoder(EPS_ATTACH_TYPE_VALUE_DECODER);
    }

    /**
     * Create EPS Attach type dissector.
     * 
     * @param name Name of dissector
     * @param iei Optional IEI
     */
    public EPSAttachTypeDissector(String name, int iei)
    {
        this.name = FieldUtility.createInfo(name);
        // With an IEI this is TV in 8 bits: a 4-bit IEI and a 4-bit value.
        dissector = new TVDissector(this.name, 8, iei, 4);

        EPS_ATTACH_TYPE_VALUE_FIELD_TYPE.setDecoder(EPS_ATTACH_TYPE_VALUE_DECODER);
    }

    /**
     * Dissect EPS Attach type field.
     * @param layer parent layer
     * @param field parent field
     * @param context context
     * @param data data to dissect
     * @return created field
     */
    public Field dissect(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        IDataInfo dataInfo = null;
        if (dissector == null) {
            dataInfo = data; 
        }
        else 
        {
            Field elementField = dissector.dissect(layer, field, context, data);
            if (elementField == null) 
            {
                return null;
            }
            // The children are read from the element's own bytes only.
            dataInfo = data.create(elementField);
        }
    
        // create parent field 
        Field epsAttachTypeField = createRootField(dataInfo, name);

        // add elements to parent field
        Field field0 = dataInfo.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        epsAttachTypeField.addChild(field0);

        field0 = dataInfo.createField(EPS_ATTACH_TYPE_VALUE_FIELD_INFO, EPS_ATTACH_TYPE_VALUE_FIELD_TYPE);
        epsAttachTypeField.addChild(field0);

        // return the parent field
        return epsAttachTypeField;
    }
}
