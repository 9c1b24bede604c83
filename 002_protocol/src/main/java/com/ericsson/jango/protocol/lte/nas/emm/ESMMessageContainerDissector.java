/*
 * Unwraps an ESM message carried inside an EMM message. A length-value dissector, or a
 * tag-length-value one when an IEI is given, delimits the container. A shared ESM dissector then
 * parses the contents as a complete ESM message.
 */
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
import com.ericsson.jango.protocol.lte.nas.esm.EsmDissector;

/**
 * Dissect ESM Message container.
 * 
 */
public class ESMMessageContainerDissector extends AbstractDissector
{
    private static final FieldInfo ESM_FIELD_INFO = FieldUtility.createInfo("ESMMessageContainer");
    /**
     * A single ESM dissector is shared by all instances of this class.
     */
    private static final IDissector ESM_DISSECTOR = new EsmDissector();
    private final IDissector dissector;

    /**
     * Constructor.
     */
    public ESMMessageContainerDissector()
    {
        // Untagged form: the container starts directly with its length.
        dissector = new LVDissector(ESM_FIELD_INFO, 16);
    }

    /**
     * Constructor.
     * @param iei IEI
     */
    public ESMMessageContainerDissector(int iei)
    {
        // Tagged form: an 8-bit IEI precedes the length.
        dissector = new TLVDissector(ESM_FIELD_INFO, 16, iei, 8);
    }

    /**
     * Dissect ESM Information Container field.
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
        Field esmField = dissector.dissect(layer, field, context, dataInfoIn);
        // Without a container field there is nothing to parse, so null is passed up unchanged.
        if (esmField == null)
        {
            return null;
        }
        
        // Builds a data view from the container field, so the ESM dissector reads the container
        // contents rather than the enclosing message.
        IDataInfo dataInfo = dataInfoIn.create(esmField);
        // The result is the ESM dissector's field, built under the same parent. The container
        // field itself is not returned.
        return ESM_DISSECTOR.dissect(layer, field, context, dataInfo);
    }
}
