/*
 * Dissects an SMS CP-DATA message. The header from its XML configuration is read first, then the
 * CP-User_data element, which is dissected without an IEI and so has an 8-bit length. The user
 * data field, holding the RP content read from it, becomes a child of the header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.CpUserDataElementDissector;

/**
 * CP DATA Dissector
 *
 */
public class CpDataDissector extends AbstractDissector{
    
    /**
     * The dissector for the header part
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            CpDataDissector.class, "cp-data.cfg.xml");
    
    /**
     * The dissector for the CP-User_data
     */
    private static final IDissector CP_USER_DATA_DISSECTOR = new CpUserDataElementDissector(
            "CP-User_data");
    
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field cp_data = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // This must run after the header so that the length octet is read from where the header
        // ended.
        cp_data.addChild(CP_USER_DATA_DISSECTOR.dissect(layer, parent, context, data));
        return cp_data;
    } 

}
