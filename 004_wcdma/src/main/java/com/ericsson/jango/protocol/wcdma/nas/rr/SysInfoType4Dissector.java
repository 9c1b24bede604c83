/*
 * Decodes a system information type 4 message. After the configured header, it reads location area
 * identification, cell selection parameters, RACH control parameters, the CBCH channel description
 * and the CBCH mobile allocation in that order, attaching each as a child of the header's field.
 * Whatever data is still left is then read as one rest-octet field sized to the remaining length.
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
import com.ericsson.jango.protocol.wcdma.nas.common.LocationAreaIdentificationDissector;

/**
 * System information type 4
 */
public class SysInfoType4Dissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType4Dissector.class, "SIT-4.cfg.xml");
    }

    private static final IDissector LOCATION_AREA_ID_DISSECTOR = new LocationAreaIdentificationDissector();
    private static final IDissector CELL_SELECTION_PARAM_DEISSECTOR = new CellSelectionParametersDissector(4);
    private static final IDissector RACH_CONTROL_PARAM_DISSECTOR = new RACHControlParametersDissector();
    private static final IDissector CBCH_CHANNEL_DES_DISSECOT = new ChannelDescriptionDissector(
            "CBCH_ChannelDescription", 100);
    private static final IDissector CBCH_MOBILIE_ALLOCATION = new MobileAllocationDissector("CBCH_MobileAllocation", 114);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // The order of the calls below follows the message layout, because every dissector reads
        // from the same data object.
        Field SIT_4 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_4.addChild(LOCATION_AREA_ID_DISSECTOR.dissect(layer, parent, context, data));

        SIT_4.addChild(CELL_SELECTION_PARAM_DEISSECTOR.dissect(layer, parent, context, data));

        SIT_4.addChild(RACH_CONTROL_PARAM_DISSECTOR.dissect(layer, parent, context, data));

        SIT_4.addChild(CBCH_CHANNEL_DES_DISSECOT.dissect(layer, parent, context, data));

        SIT_4.addChild(CBCH_MOBILIE_ALLOCATION.dissect(layer, parent, context, data));
        
        // Everything left over is taken as the rest octets
        IDissector REST_OCT = new BasicDissector(FieldUtility.createInfo("si4RestOct"),
                FieldUtility.createType(data.getRemainingLength(), false));
        // A new dissector is built on each call because its width depends on this message. Unlike
        // in types 3 and 2ter there is no length check: with nothing left, it is created with
        // width zero and its result is still added.
        SIT_4.addChild(REST_OCT.dissect(layer, parent, context, data));
        
        return SIT_4;
    }

}
