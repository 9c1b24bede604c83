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
 * EMM cause IE.
 * 
 */
public class EMMCauseDissector extends AbstractNasDissector 
{
    private static final FieldInfo EMM_CAUSE_FIELD_INFO = FieldUtility.createInfo("EMMCause", "string");    
    
    /**
     * An 8-bit field type; each dissected field gets its own type and decoder.
     */
    private static final IFieldType CAUSE_VALUE_FIELD_TYPE = FieldUtility.createType(8, false);
    private static final IDecoder EMM_CAUSE_DECODER = new EMMCauseDecoder();
    
    private final FieldInfo fieldInfo;

    /**
     * Create EMM cause dissector.
     */
    public EMMCauseDissector() 
    {
        fieldInfo = EMM_CAUSE_FIELD_INFO;
    }

    /**
     * Create EMM cause dissector.
     * 
     * @param fInfo field info
     */
    public EMMCauseDissector(FieldInfo fInfo) 
    {
        fieldInfo = fInfo;
    }

    /**
     * Create EMM cause dissector.
     * 
     * @param fInfo field info
     * @param iei optional IEI
     */
    public EMMCauseDissector(FieldInfo fInfo, int iei) 
    {
        // With an IEI the value is wrapped in a TV element: 16 bits total, an 8-bit IEI followed
        // by the one-octet cause.
        super(new TVDissector(fInfo, 16, iei, 8));
        fieldInfo = fInfo;
    }
    
    /**
     * Dissect value field.
     * 
     * @param layer the layer
     * @param field parent field
     * @param context context
     * @param data data to dissect
     * @return created field
     */
    @Override
    protected Field dissectInternal(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        // The cause value is a single 8-bit field, and the shared decoder turns its number into a
        // cause name.
        Field emmCauseField = data.createField(fieldInfo, CAUSE_VALUE_FIELD_TYPE);     

        // The field type is created per call, so setting the decoder here reaches only this field.
        emmCauseField.getType().setDecoder(EMM_CAUSE_DECODER);
        return emmCauseField;
    }
}
