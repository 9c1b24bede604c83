/*
 * Decodes a system information type 5ter message. The configured header gives the root field, and
 * the extended BCCH frequency list follows. That list is read with the second neighbour cell
 * description dissector, as in type 2ter, rather than the one used by 5bis.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType5TerDissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType5TerDissector.class, "SIT-5ter.cfg.xml");
    }

    private static final IDissector EXT_BCCH_FREQUENCY_LIST_DISSECTOR = new NeighbourCellDescription2Dissector(
            "extBCCHFrequencyList");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // This method reads nothing after the frequency list. The root therefore has exactly one
        // child added in code.
        Field SIT_5ter = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_5ter.addChild(EXT_BCCH_FREQUENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));

        return SIT_5ter;
    }

}
