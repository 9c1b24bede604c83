/*
 * Decodes a system information type 2ter message. The configured header gives the root field, and
 * the extended BCCH frequency list is read next with the second neighbour cell description
 * dissector. The rest octets follow only when at least 32 remain.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SysInfoType2TerDissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType2TerDissector.class, "SIT-2ter.cfg.xml");
    }

    private static final IDissector EXT_BCCH_FREQUENCY_LIST_DISSECTOR = new NeighbourCellDescription2Dissector(
            "extBCCHFrequencyList");
    private static final IDissector SI_2TER_REST_OCT_DISSECTOR = new BasicDissector(
            FieldUtility.createInfo("si2TerRestOct"),
            FieldUtility.createType(32L, false));
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field SIT_2ter = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        
        SIT_2ter.addChild(EXT_BCCH_FREQUENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));
        
        // The threshold equals the 32 width given to the rest-octet dissector, so the field is
        // read only when it fits whole. For example, with 20 remaining nothing is added and the
        // root holds only the frequency list.
        if (data.getRemainingLength() >= 32)
        {
            SIT_2ter.addChild(SI_2TER_REST_OCT_DISSECTOR.dissect(layer, parent, context, data));            
        }

        return SIT_2ter;
    }

}
