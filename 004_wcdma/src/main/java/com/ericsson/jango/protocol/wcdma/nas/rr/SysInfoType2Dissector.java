/*
 * Decodes a system information type 2 message. The configured header yields the root field. The
 * BCCH frequency list, NCC permitted and RACH control parameter dissectors then run in that order
 * against the same data, and each result is added as a child of the root. Unlike the 2bis
 * dissector, this one reads no optional trailing field.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType2Dissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType2Dissector.class, "SIT-2.cfg.xml");
    }

    private static final IDissector BCCH_FREQUENCY_LIST_DISSECTOR = new NeighbourCellDescriptionDissector(
            "BCCH_FrequencyList");
    private static final IDissector NCC_PERMITTED_DISSECTOR = new NCCPermittedDissector();
    private static final IDissector RACH_CONTROL_PARAM_DISSECTOR = new RACHControlParametersDissector();

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // Sub-dissectors are handed the caller's parent, not this root. addChild attaches their
        // results to the root afterwards.
        Field SIT_2 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_2.addChild(BCCH_FREQUENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));

        SIT_2.addChild(NCC_PERMITTED_DISSECTOR.dissect(layer, parent, context, data));

        SIT_2.addChild(RACH_CONTROL_PARAM_DISSECTOR.dissect(layer, parent, context, data));

        return SIT_2;
    }

}
