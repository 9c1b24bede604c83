package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * EMM status.
 * 
 */
public class EMMStatusDissector extends AbstractDissector
{
    private final IDissector dissector;

    /**
     * Create EMM status dissector.
     */
    public EMMStatusDissector() 
    {
        // The layout comes from an XML configuration loaded relative to this class, so the
        // dissector is built once per instance.
        dissector = DissectorBuilder.createDissector(
                EMMStatusDissector.class, "emm-status.cfg.xml");
    }
    
    /**
     * Dissect EMM status field.
     * @param layer parent layer
     * @param field parent field
     * @param context context
     * @param data data to dissect
     * @return created field
     */
    public Field dissect(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        // All work is delegated to the configured dissector.
        return dissector.dissect(layer, field, context, data);
    }
}
