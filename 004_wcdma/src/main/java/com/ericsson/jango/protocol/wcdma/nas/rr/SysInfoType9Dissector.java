/*
 * Decodes a system information type 9 message using only the dissector built from the SIT-9
 * configuration resource at class initialization. No fields are added in code.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * System information type 9
 */
public class SysInfoType9Dissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType9Dissector.class, "SIT-9.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // The returned tree is exactly what the configured dissector builds. Changing how this
        // message decodes therefore means changing that resource.
        Field SIT_9 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        return SIT_9;
    }

}
