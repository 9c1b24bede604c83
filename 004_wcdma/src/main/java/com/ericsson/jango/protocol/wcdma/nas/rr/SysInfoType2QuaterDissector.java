/*
 * Decodes a system information type 2quater message using only the header dissector built from the
 * SIT-2quater configuration resource. Its field is returned unchanged, and no children are added
 * in code.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType2QuaterDissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR =  DissectorBuilder.createDissector(SysInfoType2QuaterDissector.class, "SIT-2quater.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // The returned tree is exactly what the configured dissector builds. Changing how this
        // message decodes therefore means changing that resource.
        Field SIT_2quater = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        
        return SIT_2quater;
    }

}
