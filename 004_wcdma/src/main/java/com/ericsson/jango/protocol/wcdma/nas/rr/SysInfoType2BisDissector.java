/*
 * Decodes a system information type 2bis message into a field tree. The configured header
 * dissector produces the root field. The extended BCCH frequency list and the RACH control
 * parameters are then dissected in that order from the same data and added as children. A
 * rest-octet field follows only when enough data remains. All dissectors are static and shared by
 * every call.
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

public class SysInfoType2BisDissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType2BisDissector.class, "SIT-2bis.cfg.xml");
    }

    private static final IDissector EXT_BCCH_FREQUENCY_LIST_DISSECTOR = new NeighbourCellDescriptionDissector(
            "extBCCHFrequencyList");
    private static final IDissector RACH_CONTROL_PARAM_DISSECTOR = new RACHControlParametersDissector("RACHControlParam");
    private static final IDissector SI_2BIS_REST_OCT_DISSECTOR = new BasicDissector(
            FieldUtility.createInfo("si2BitRestOct"),
            FieldUtility.createType(8L, false));

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field SIT_2bis = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_2bis.addChild(EXT_BCCH_FREQUENCY_LIST_DISSECTOR.dissect(layer, parent, context, data));

        SIT_2bis.addChild(RACH_CONTROL_PARAM_DISSECTOR.dissect(layer, parent, context, data));
        
        // With 8 or more remaining, the rest octets are read as one 8-wide field. With less, for
        // example 4, nothing is added and the root ends after the RACH parameters.
        if (data.getRemainingLength() >= 8)
        {
            SIT_2bis.addChild(SI_2BIS_REST_OCT_DISSECTOR.dissect(layer, parent, context, data));
        }

        return SIT_2bis;
    }

}
