package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissect EMM Message container.
 * 
 */
public class EMMMessageContainerDissector extends AbstractDissector
{
    private static final FieldInfo EMM_FIELD_INFO = FieldUtility.createInfo("EMMMessageContainer");
    private static final IDissector EMM_DISSECTOR = new EmmDissector();
    private final IDissector dissector;

    /**
     * Constructor.
     */
    public EMMMessageContainerDissector()
    {
        // Without an IEI the container is LV with a 16-bit length prefix.
        dissector = new LVDissector(EMM_FIELD_INFO, 16);
    }

    /**
     * Constructor.
     * @param iei IEI
     */
    public EMMMessageContainerDissector(int iei)
    {
        // With an IEI the container is TLV: an 8-bit tag followed by a 16-bit length.
        dissector = new TLVDissector(EMM_FIELD_INFO, 16, iei, 8);
    }

    /**
     * Dissect EMM Information Container field.
     * 
     * @param layer parent layer
     * @param field parent field
     * @param context Message context
     * @param dataInfoIn Data being dissected
     * @return Created field
     */
    public Field dissect(Layer layer, Field field, MessageContext context,
            IDataInfo dataInfoIn)
    {
        // The outer element is parsed first; a null result means it was absent or unparsable, and
        // that null is passed on.
        Field emmField = dissector.dissect(layer, field, context, dataInfoIn);
        if (emmField == null)
        {
            return null;
        }
        
        // The nested EMM message is dissected only within the bytes of the outer element, so it
        // cannot read past the container.
        IDataInfo dataInfo = dataInfoIn.create(emmField);
        // The inner message is attached to the caller's parent field, not to the container field.
        return EMM_DISSECTOR.dissect(layer, field, context, dataInfo);
    }
}
