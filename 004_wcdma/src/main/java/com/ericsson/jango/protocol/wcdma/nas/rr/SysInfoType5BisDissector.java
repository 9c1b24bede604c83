/*
 * Decodes a system information type 5bis message. The configured header gives the root field, and
 * the extended BCCH frequency list, read with the first neighbour cell description dissector, is
 * the only child added.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType5BisDissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType5BisDissector.class, "SIT-5bis.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field SIT_5bis = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        
        SIT_5bis.addChild(EXT_BCCH_FREQUENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));
        
        return SIT_5bis;
    }

    /**
     * Declared after dissect but initialized with the class, so it is set before any call. It is
     * shared by all calls.
     */
    private static final IDissector EXT_BCCH_FREQUENCY_LIST_DISSECTOR = new NeighbourCellDescriptionDissector("extBCCHFrequencyList");

}
