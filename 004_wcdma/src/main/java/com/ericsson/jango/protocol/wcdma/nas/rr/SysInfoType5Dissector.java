/*
 * Decodes a system information type 5 message. After the configured header, the BCCH frequency
 * list is read with the neighbour cell description dissector and added as the single child of the
 * header's field.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType5Dissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType5Dissector.class, "SIT-5.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field SIT_5 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_5.addChild(BCCH_FREQUENCY_LIST.dissect(layer, parent, context, data));

        return SIT_5;
    }

    /**
     * As a static field it is initialized with the class before dissect can use it, even though it
     * sits below the method.
     */
    private static final IDissector BCCH_FREQUENCY_LIST = new NeighbourCellDescriptionDissector("BCCH_FrequencyList");
}
