/*
 * Decodes a system information type 3 message. The configured header yields the root field. Cell
 * identity, location area identification, control channel description, cell options, cell
 * selection parameters and RACH control parameters are then read in that fixed order from the same
 * data and added as children. A 32-wide rest-octet field is appended only when that much data
 * remains. The two identity dissectors come from the common package; the others are from this
 * package.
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
import com.ericsson.jango.protocol.wcdma.nas.common.CellIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.LocationAreaIdentificationDissector;

public class SysInfoType3Dissector extends AbstractDissector
{
    private static final IDissector HEADER_DISSECTOR;
    static
    {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(SysInfoType3Dissector.class, "SIT-3.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field SIT_3 = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        SIT_3.addChild(CELL_IDENTITY_DISSECTOR.dissect(layer, parent, context, data));

        SIT_3.addChild(LOCALTION_AREA_IDENTIFICATION_DISSECTOR.dissect(layer, parent, context, data));

        SIT_3.addChild(CONTROL_CHANNEL_DESCRIPTION_DISSECTOR.dissect(layer, parent, context, data));

        SIT_3.addChild(CELL_OPT_DISSECTOR.dissect(layer, parent, context, data));

        SIT_3.addChild(CELL_SELECTION_PARAMS_DISSECTOR.dissect(layer, parent, context, data));

        SIT_3.addChild(RACH_CONTROL_PARAM_DISSECTOR.dissect(layer, parent, context, data));

        // With fewer than 32 remaining, for example 16, the rest octets are skipped and the root
        // ends after the RACH control parameters.
        if (data.getRemainingLength() >= 32)
        {
            SIT_3.addChild(SI_3_REST_OCT.dissect(layer, parent, context, data));
        }

        return SIT_3;
    }

    /**
     * These static fields sit below dissect but are initialized with the class, so they are set
     * before any dissect call can use them.
     */
    private static final IDissector CELL_IDENTITY_DISSECTOR = new CellIdentityDissector();
    private static final IDissector LOCALTION_AREA_IDENTIFICATION_DISSECTOR = new LocationAreaIdentificationDissector();
    private static final IDissector CONTROL_CHANNEL_DESCRIPTION_DISSECTOR = new ControlChannelDescriptionDissector();
    private static final IDissector CELL_OPT_DISSECTOR = new CellOptionsBCCHDissector();
    /**
     * The type 4 dissector builds this same dissector with 4 instead of 3. How the argument is
     * used is defined in CellSelectionParametersDissector.
     */
    private static final IDissector CELL_SELECTION_PARAMS_DISSECTOR = new CellSelectionParametersDissector(3);
    private static final IDissector RACH_CONTROL_PARAM_DISSECTOR = new RACHControlParametersDissector();
    private static final IDissector SI_3_REST_OCT = new BasicDissector(FieldUtility.createInfo("si3RestOct"),
            FieldUtility.createType(32L, false));

}
